package J3;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (collection sizes); forwards to it. */
public final class CollectionSizes {

    private CollectionSizes() {
    }

    /** collectionSizeOrDefault(items, 10). */
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
