package texts;

import java.util.List;

import text.StringUtils;

/** The code's other name for kotlin.text.StringsKt (replace, split): {@link StringUtils}. */
public final class Strings {

    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringUtils.replace(text, oldValue, newValue);
    }

    /**
     * Both methods forward their arguments unchanged, so StringUtils' rules hold here as well.
     */
    public static List split(String text, String[] delimiters) {
        return StringUtils.split(text, delimiters);
    }
}
