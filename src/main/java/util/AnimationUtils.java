package util;

import kotlin.ResultKt;

/** The code's name for kotlin.ResultKt in its coroutine bodies. */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** ResultKt.throwOnFailure: rethrows the exception of a failed coroutine result. */
    public static void throwOnFailure(Object result) {
        // Returns normally for a success; a failure's exception is thrown as it is.
        ResultKt.throwOnFailure(result);
    }
}
