package common;

import kotlin.collections.ArraysKt;

/** The code's name for kotlin.collections.ArraysKt (contains); forwards to it. */
public final class ArrayExt {

    private ArrayExt() {
    }

    /** contains(T[], element). */
    public static boolean contains(Object[] array, Object element) {
        // Elements are compared with equals, and a null element matches a null entry.
        return ArraysKt.contains(array, element);
    }
}
