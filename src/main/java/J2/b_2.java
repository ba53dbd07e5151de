package J2;

import kotlin.ResultKt;

/** The code's name for kotlin.ResultKt. */
public final class b_2 {

    private b_2() {
    }

    /** ResultKt.throwOnFailure: rethrows the exception of a failed coroutine result. */
    public static void F(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
