package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The code's name for kotlin.collections.CollectionsKt (sizes, flatten, copies); forwards to it. */
public final class CollectionExt {

    private CollectionExt() {
    }

    /** collectionSizeOrDefault(items, 10). */
    public static int sizeOrDefault(Iterable items) {
        // The three size methods are identical: a Collection gives its size, and any other
        // Iterable gives 10.
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** collectionSizeOrDefault(items, 10). */
    public static int collectionSize(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** collectionSizeOrDefault(items, 10). */
    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** flatten(Iterable of Iterables), kept in an ArrayList as the callers store it. */
    public static ArrayList flatten(Iterable items) {
        // The result is a new ArrayList, so callers can change it without touching the inputs. An
        // empty outer iterable gives an empty list.
        return new ArrayList(CollectionsKt.flatten(items));
    }

    /**
     * flatten(Iterable of Iterables) under the name its one caller uses (it passes the board's
     * rows and reads tiles), kept in an ArrayList as the caller casts it.
     */
    public static ArrayList toList(Iterable items) {
        // This does the same as flatten.
        return new ArrayList(CollectionsKt.flatten(items));
    }

    /** filterNotNull(Iterable). */
    public static List filterNotNull(Iterable items) {
        // Null elements are dropped, and the rest keep their order.
        return CollectionsKt.filterNotNull(items);
    }

    /** plus(Collection, Iterable). */
    public static List plus(Collection first, Iterable second) {
        // The result is always a new list, and the first collection is left unchanged.
        return CollectionsKt.plus(first, second);
    }

    /** joinToString with Kotlin's default-argument mask, as {@link ListZipper#joinToString}. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ListZipper.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
