package J3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (collection sizes and flatten). */
public final class l_2 {

    private l_2() {
    }

    /** collectionSizeOrDefault(items, 10). */
    public static int d0(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** flatten(Iterable of Iterables). */
    public static <T> List<T> e0(Iterable<? extends Iterable<? extends T>> items) {
        return CollectionsKt.flatten(items);
    }
}
