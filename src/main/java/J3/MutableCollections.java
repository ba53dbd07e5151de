package J3;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (addAll); forwards to it. */
public final class MutableCollections {

    private MutableCollections() {
    }

    /** addAll(collection, elements). */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
