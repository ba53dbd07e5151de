package J3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (lastIndex, listOf, index overflow). */
public final class k_2 {

    private k_2() {
    }

    /** getLastIndex(List). */
    public static int Y(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(T...). */
    @SafeVarargs
    public static <T> List<T> Z(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow(). */
    public static void c0() {
        CollectionsKt.throwIndexOverflow();
    }
}
