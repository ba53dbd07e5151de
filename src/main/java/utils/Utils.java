package utils;

/** app/hexagon/LevelParser as TimerBasedGameActivity names it; see app.levels.LevelParser. */
public abstract class Utils extends app.levels.LevelParser {
}
