package text;

import java.util.List;

import kotlin.text.StringsKt;

/** The code's name for kotlin.text.StringsKt (replace, split); forwards to it. */
public final class StringUtils {

    private StringUtils() {
    }

    /** replace(text, oldValue, newValue), case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        // Every occurrence is replaced, not only the first.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** split(text, delimiters), case-sensitive and without a limit. */
    public static List split(String text, String[] delimiters) {
        // Empty parts are kept: splitting "a,,b" on "," gives a, an empty string and b.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
