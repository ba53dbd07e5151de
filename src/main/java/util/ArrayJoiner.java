package util;

import kotlin.collections.ArraysKt;

/** The code's name for kotlin.collections.ArraysKt (first, last, contains); forwards to it. */
public final class ArrayJoiner {

    private ArrayJoiner() {
    }

    /** first(T[]). */
    public static Object first(Object[] array) {
        // Throws NoSuchElementException on an empty array, and last does the same.
        return ArraysKt.first(array);
    }

    /** last(T[]). */
    public static Object last(Object[] array) {
        return ArraysKt.last(array);
    }

    /** contains(T[], element). */
    public static boolean contains(Object[] array, Object element) {
        // Compares with equals, and a null element matches a null entry.
        return ArraysKt.contains(array, element);
    }
}
