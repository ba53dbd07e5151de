package app.format;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.Html;
import android.text.Spanned;

import java.io.Closeable;
import java.util.Locale;

import timing.DurationFormatter;

/**
 * Texts the screens show: HTML, grouped numbers, clock times, durations and rank ordinals. The
 * callers use several names for the same few functions.
 */
public final class Formatter {
    private Formatter() {
    }

    // ── HTML ──────────────────────────────────────────────────────────────

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY puts two newlines between block elements.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned styleText(String html) {
        return fromHtml(html);
    }

    /** The text without its HTML markup, for speech. */
    public static String toSpeech(String html) {
        return fromHtml(html).toString();
    }

    // ── Numbers ───────────────────────────────────────────────────────────

    /** A whole number with grouping, e.g. 12,345 (12.345 in Indonesian). */
    public static String formatNumber(int value) {
        // Uses the default locale, so the group separator follows the device language.
        return String.format(Locale.getDefault(), "%,d", value);
    }

    public static String formatScore(int value) {
        return formatNumber(value);
    }

    public static String formatCount(int value) {
        return formatNumber(value);
    }

    public static String formatLevel(int value) {
        return formatNumber(value);
    }

    // ── Clock texts ───────────────────────────────────────────────────────

    /** Seconds as a clock, e.g. 75 gives 01:15. */
    public static String formatTime(int seconds) {
        // Locale.US keeps ASCII digits whatever the device language. Minutes have no cap: 3600
        // gives 60:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTimer(int seconds) {
        return formatTime(seconds);
    }

    public static String formatClock(int seconds) {
        return formatTime(seconds);
    }

    public static String formatTotal(int seconds) {
        return formatTime(seconds);
    }

    /** Milliseconds as a clock with hundredths, e.g. 75250 gives 01:15.25. */
    public static String formatTime(long millis) {
        // Hundredths are cut, not rounded: 75259 also gives 01:15.25.
        return String.format(Locale.US, "%02d:%02d.%02d", millis / 60000, millis / 1000 % 60, millis / 10 % 100);
    }

    public static String formatMillis(long millis) {
        // Raw number and unit, with no grouping or locale.
        return millis + " ms";
    }

    // ── Durations ─────────────────────────────────────────────────────────

    /** How long ago, for elapsed milliseconds (see DurationFormatter). */
    public static String formatElapsed(long elapsedMillis) {
        return DurationFormatter.format(elapsedMillis);
    }

    /** A duration in words in the context's language, e.g. "1 minute, 5.2 seconds". */
    public static String formatElapsed(long millis, Context context) {
        // The context's first locale, which can differ from the Locale.getDefault() used elsewhere
        // here.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        MeasureFormat format = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
        long minutes = millis / 60000;
        // Seconds rounded to tenths: 65234 ms leaves 5234, 5234 / 100.0 = 52.34 rounds to 52, and
        // 52 / 10.0 = 5.2.
        Measure seconds = new Measure(Math.round((millis % 60000) / 100.0) / 10.0, MeasureUnit.SECOND);
        // Under a minute, minutes are left out rather than shown as zero.
        if (minutes == 0) {
            return format.format(seconds);
        }
        return format.formatMeasures(new Measure(minutes, MeasureUnit.MINUTE), seconds);
    }

    public static String formatDuration(long millis, Context context) {
        return formatElapsed(millis, context);
    }

    // ── Rank ordinals ─────────────────────────────────────────────────────

    private static boolean indonesian() {
        String language = Locale.getDefault().getLanguage();
        // Java's Locale can report Indonesian as the old code "in", so both codes are checked.
        return language.equals("in") || language.equals("id");
    }

    /** What goes before a rank number: "ke-" in Indonesian, nothing in English. */
    public static String rankNumber(int rank) {
        // rank is not used; the prefix depends only on the language.
        return indonesian() ? "ke-" : "";
    }

    public static String rankPrefix(int rank) {
        return rankNumber(rank);
    }

    /** What goes after a rank number: the English ordinal suffix (st, nd, rd, th). */
    public static String rankSuffix(int rank) {
        if (indonesian()) {
            return "";
        }
        // 11, 12 and 13 (also 111, 212 and so on) take "th", not "st", "nd" or "rd".
        int lastTwo = rank % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (rank % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String ordinalSuffix(int rank) {
        return rankSuffix(rank);
    }

    // ── Kotlin library call that WelcomeSlider makes through this name ───────

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Closes the Closeable. If close throws while cause is set, that error is added to cause
        // as suppressed. A null closeable does nothing.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
