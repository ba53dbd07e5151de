/*
 * Wraps a range's IntIterator and caches its hasNext in the public hasMore field, which is set at
 * construction and refreshed after each nextInt.
 */
package ranges;

import kotlin.collections.IntIterator;

/** The code's name for kotlin.ranges.IntProgressionIterator; {@code hasMore} is its hasNext(). */
public final class NumberRangeIterator extends IntIterator {

    public boolean hasMore;

    private final IntIterator iterator;

    public NumberRangeIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasMore = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        // For 1..2 this yields 1, then 2, and leaves hasMore false.
        hasMore = iterator.hasNext();
        return value;
    }
}
