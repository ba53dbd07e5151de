package app.value;

import java.io.Serializable;

import kotlin.Lazy;

/** The code's name for kotlin.Lazy, for a lazy value kept in a Serializable field. */
public interface LazyValue extends Lazy, Serializable {
}
