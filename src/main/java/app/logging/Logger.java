package app.logging;

import android.util.Log;

/**
 * Error logging and small string joins. log(prefix, message, tag) logs prefix + message as an
 * error under tag; the callers also call it e, error, logError and logJoined.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * The tag comes last, unlike Log.e, and the text is prefix then message; the four members
     * after this forward to it.
     */
    public static void log(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static void e(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void error(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void logError(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void logJoined(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    /** Appends value and suffix to builder and returns the whole text (toString forms). */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        // The builder itself keeps the appended text after this returns.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String buildString(StringBuilder builder, String value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    /** message + value, e.g. concatMessage(7, "unknown status code: "). */
    public static String concatMessage(int value, String message) {
        // The example gives "unknown status code: 7".
        return message + value;
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        // For example, surround(3, "[", "]") gives "[3]".
        return prefix + value + suffix;
    }
}
