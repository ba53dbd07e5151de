package text;

/** The code's other name for kotlin.text.StringsKt.replace: {@link StringUtils#replace}. */
public final class StringReplacer {

    private StringReplacer() {
    }

    /**
     * Case-sensitive, and every occurrence is replaced.
     */
    public static String replace(String text, String oldValue, String newValue) {
        return StringUtils.replace(text, oldValue, newValue);
    }
}
