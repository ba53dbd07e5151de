package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.CollectionsKt (list builders); forwards to it. */
public final class ListFactory {

    private ListFactory() {
    }

    /** listOf(T...). */
    public static List listOf(Object[] elements) {
        // The list has a fixed size, so add and remove throw. An empty array gives emptyList().
        return CollectionsKt.listOf(elements);
    }

    /** listOf(T...). */
    public static List asList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(T...). */
    public static ArrayList arrayListOf(Object[] elements) {
        // This gives a new mutable ArrayList; an empty array gives an empty one.
        return CollectionsKt.arrayListOf(elements);
    }

    /** arrayListOf(T...). */
    public static ArrayList listOfArray(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** arrayListOf(T...): a mutable list, as the callers store it in an ArrayList. */
    public static ArrayList mutableListOf(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** getLastIndex(List). */
    public static int lastIndex(List list) {
        // This is size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    /** throwIndexOverflow(). */
    public static void throwIndexOverflow() {
        // This always throws ArithmeticException. It is meant for an index that has passed
        // Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }
}
