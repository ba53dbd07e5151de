package util;

import app.logging.Logger;

/** app.logging.Logger's error log and string join under the names the billing classes use. */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * The same call as LogUtils.logWithPrefix: both forward to Logger.log.
     */
    public static void logMessage(String prefix, String message, String tag) {
        Logger.log(prefix, message, tag);
    }

    public static String buildString(StringBuilder builder, String value, String suffix) {
        return Logger.appendAndBuild(builder, value, suffix);
    }
}
