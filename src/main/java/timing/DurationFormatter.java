package timing;

import android.text.format.DateUtils;

/**
 * "Last seen" texts: elapsed milliseconds as a time ago in the device's language, e.g. "5 minutes
 * ago".
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(long elapsedMillis) {
        long now = System.currentTimeMillis();
        // The result is rounded to at least whole minutes, and a negative input reads as a time in
        // the future.
        return DateUtils.getRelativeTimeSpanString(now - elapsedMillis, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatDuration(long elapsedMillis) {
        return format(elapsedMillis);
    }
}
