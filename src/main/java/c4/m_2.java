package c4;

import kotlin.text.StringsKt;

/** The code's name for kotlin.text.StringsKt; each member forwards to it. */
public final class m_2 {

    private m_2() {
    }

    /** trim(CharSequence). */
    public static CharSequence b0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** substringBefore(text, delimiter), or the whole text when the delimiter is missing. */
    public static String a0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
