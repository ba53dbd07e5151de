package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (one-element list); forwards to it. */
public final class Lists {

    private Lists() {
    }

    /** listOf(element). */
    public static List singleton(Object element) {
        // The result is an immutable single-element list; set and add throw.
        return CollectionsKt.listOf(element);
    }
}
