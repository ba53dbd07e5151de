package app.functions;

import kotlin.jvm.functions.Function2;

/** The code's name for kotlin.jvm.functions.Function2, as implemented by its lambdas and coroutines. */
public interface RankingChangeListener extends Function2<Object, Object, Object> {
}
