package J3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt; each member forwards to it. */
public final class j_2 {

    private j_2() {
    }

    /** plus(Collection, Iterable). */
    public static List o0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** plus(Collection, Iterable), kept in an ArrayList as the callers store it. */
    public static ArrayList p0(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    /** drop(list, count): the elements from index {@code count} on. */
    public static <T> List<T> g0(int count, List<? extends T> list) {
        return CollectionsKt.drop(list, count);
    }

    /** first(List). */
    public static Object i0(List list) {
        return CollectionsKt.first(list);
    }

    /** filterNotNull(Iterable), kept in an ArrayList as the callers store it. */
    public static ArrayList h0(Iterable items) {
        return new ArrayList(CollectionsKt.filterNotNull(items));
    }

    /** toList(Iterable). */
    public static List v0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
