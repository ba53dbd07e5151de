package J3;

import java.util.List;

import kotlin.collections.ArraysKt;

/** The code's name for kotlin.collections.ArraysKt; each member forwards to it. */
public final class i_2 {

    private i_2() {
    }

    /**
     * joinToString of an array; as with Kotlin's default arguments, bit 1, 2 and 4 of
     * {@code defaults} take the default separator, prefix and postfix instead of the given ones.
     */
    public static String A0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int defaults) {
        return ArraysKt.joinToString(array,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...", null);
    }

    /** asList(T[]). */
    public static <T> List<T> v0(T[] array) {
        return ArraysKt.asList(array);
    }

    /** last(T[]). */
    public static <T> T B0(T[] array) {
        return ArraysKt.last(array);
    }
}
