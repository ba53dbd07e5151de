package logging;

import app.logging.Logger;

/** The error log of app.logging.Logger under the name HistoryAdapter uses. */
public final class LogUtils {
    private LogUtils() {
    }

    /**
     * Passes the three arguments to Logger.log unchanged, in the same order.
     */
    public static void logWithPrefix(String prefix, String message, String tag) {
        Logger.log(prefix, message, tag);
    }
}
