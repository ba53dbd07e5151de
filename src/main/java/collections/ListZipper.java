package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The code's name for kotlin.collections.CollectionsKt (list slicing and joining); forwards to it. */
public final class ListZipper {

    private ListZipper() {
    }

    /** first(List). */
    public static Object first(List list) {
        // first and last throw NoSuchElementException on an empty list.
        return CollectionsKt.first(list);
    }

    /** last(List). */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** take(list, count). */
    public static List take(int count, Iterable items) {
        // Arguments come as (count, items), the reverse of CollectionsKt. A negative count throws
        // IllegalArgumentException.
        return CollectionsKt.take(items, count);
    }

    /** drop(list, count). */
    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    /** windowed(items, size, step, partialWindows), kept in an ArrayList as the callers cast it. */
    public static ArrayList windowed(Iterable items, int size, int step, boolean partialWindows) {
        // For example, [1,2,3,4,5] with size 2 and step 2 gives [[1,2],[3,4]] without partial
        // windows, and adds [5] with them.
        return new ArrayList(CollectionsKt.windowed(items, size, step, partialWindows));
    }

    /** toFloatArray(Collection of Float). */
    public static float[] toFloatArray(Collection floats) {
        return CollectionsKt.toFloatArray(floats);
    }

    /** plus(Collection, Iterable). */
    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** plus(Collection, Iterable): the first list followed by the second. */
    public static List zip(Collection first, Iterable second) {
        // This concatenates, as plus does: [1,2] and [3] give [1,2,3], not pairs.
        return CollectionsKt.plus(first, second);
    }

    /** plus(Collection, Iterable): the first list followed by the second, in an ArrayList. */
    public static ArrayList combine(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    /** minOrThrow(Iterable of Comparable). */
    public static <T extends Comparable<? super T>> T minOf(Iterable<T> items) {
        // minOf and maxOf throw NoSuchElementException on empty input.
        return CollectionsKt.minOrThrow(items);
    }

    /** maxOrThrow(Iterable of Comparable). */
    public static <T extends Comparable<? super T>> T maxOf(Iterable<T> items) {
        return CollectionsKt.maxOrThrow(items);
    }

    /**
     * joinToString; as with Kotlin's default arguments, bits 1, 2, 4 and 32 of {@code defaults}
     * take the default separator, prefix, postfix and transform instead of the given ones.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // A limit of -1 means no truncation, so "..." never appears. For example, defaults 1 with
        // items a and b gives "a, b"; a null transform uses toString.
        return CollectionsKt.joinToString(items,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }
}
