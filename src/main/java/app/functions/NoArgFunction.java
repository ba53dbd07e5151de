package app.functions;

import kotlin.jvm.functions.Function0;

/** The code's name for kotlin.jvm.functions.Function0, as implemented by its merged lambdas. */
public interface NoArgFunction extends Function0<Object> {
}
