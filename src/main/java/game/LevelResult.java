package game;

/**
 * One solved level of HowFastGame: the board size (level), the rating of the player's time against
 * the average (kind: 0 fast, 1 normal, 2 slow), the time and the average in ms, and the points the
 * rating gives: twice the size when fast, the size when normal, minus the size when slow.
 */
public final class LevelResult {
    public final int level;
    public final int kind;
    public final long time;
    public final long averageTime;
    public final int score;

    public LevelResult(int level, int kind, long time, long averageTime) {
        this.level = level;
        this.kind = kind;
        this.time = time;
        this.averageTime = averageTime;
        // Any kind other than 0 or 1 counts as slow. For level 5: fast gives 10, normal gives 5,
        // slow gives -5.
        this.score = kind == 0 ? level * 2 : (kind == 1 ? level : -level);
    }
}
