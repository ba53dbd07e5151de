package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** The code's name for kotlin.collections.ArraysKt (array to list); forwards to it. */
public final class ArrayConversions {

    private ArrayConversions() {
    }

    /** toList(float[]). */
    public static List toList(float[] values) {
        // Each float is boxed into a Float, and the list has the array's length.
        return ArraysKt.toList(values);
    }
}
