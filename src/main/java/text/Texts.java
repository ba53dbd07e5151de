package text;

/** String joining that TimerBasedGameActivity calls by name. */
public final class Texts {
    private Texts() {
    }

    /** prefix + value + suffix, e.g. surround(5, "Scored ", " points") gives "Scored 5 points". */
    public static String surround(int value, String prefix, String suffix) {
        // The int prints in decimal without grouping, so 1500 stays "1500".
        return prefix + value + suffix;
    }
}
