package markup;

/** String joining that TimerBasedGameActivity calls by name. */
public final class Markup {
    private Markup() {
    }

    /** open + text + close, e.g. wrap("<b>", "hi", "</b>"). */
    public static String wrap(String open, String text, String close) {
        // A null part becomes "null" in the result, as in any Java string concatenation.
        return open + text + close;
    }
}
