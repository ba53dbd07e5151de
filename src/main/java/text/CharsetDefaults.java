package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The code's name for kotlin.text.Charsets: DEFAULT is Charsets.UTF_8. */
public final class CharsetDefaults {

    /**
     * Always UTF-8, whatever the platform's default charset.
     */
    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
