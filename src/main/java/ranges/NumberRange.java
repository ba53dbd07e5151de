package ranges;

import kotlin.ranges.IntProgression;

/**
 * The code's name for kotlin.ranges.IntRange: the ints from {@code first} to {@code last} by
 * {@code step}, iterated through a {@link NumberRangeIterator}.
 */
public class NumberRange extends IntProgression {

    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public NumberRangeIterator iterator() {
        // Wraps the progression's own iterator so callers can read hasMore.
        return new NumberRangeIterator(super.iterator());
    }

    @Override
    public String toString() {
        // The step is left out and last is the last value reached: 1 to 10 by 2 prints "1..9".
        return getFirst() + ".." + getLast();
    }
}
