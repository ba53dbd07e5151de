package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections.EmptyList: both fields are emptyList(). */
public final class EmptyListHolder {

    /**
     * The list is read-only: add or set on it throws UnsupportedOperationException.
     */
    public static final List EMPTY = CollectionsKt.emptyList();

    public static final List INSTANCE = EMPTY;

    private EmptyListHolder() {
    }
}
