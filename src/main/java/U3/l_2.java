package U3;

import kotlin.jvm.functions.Function1;

/** The code's name for kotlin.jvm.functions.Function1, as implemented by its merged lambdas. */
public interface l_2 extends Function1<Object, Object> {
}
