package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (toList); forwards to it. */
public final class IterableExt {

    private IterableExt() {
    }

    /** toList(Iterable). */
    public static List toList(Iterable items) {
        // The result is a snapshot: later changes to items do not appear in it.
        return CollectionsKt.toList(items);
    }
}
