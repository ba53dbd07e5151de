package ranges;

/** The code's other name for the range type {@link NumberRange}. */
public final class IntStepRange extends NumberRange {

    /**
     * Adds nothing, so NumberRange's iterator and toString apply unchanged.
     */
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
