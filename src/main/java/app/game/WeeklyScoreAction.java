package app.game;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * Told the coin balance when the game server refuses to take a weekly level's coins (kind 1, from
 * LevelAdvanceLambda); it logs it.
 */
public final class WeeklyScoreAction extends Lambda implements Function1 {
    public final WeeklyCompetitionGame game;
    public final int level;
    public final int kind;

    public WeeklyScoreAction(WeeklyCompetitionGame game, int level, int kind) {
        super(1);
        this.game = game;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coin) {
        // level is kept only for this message; game and kind are not read.
        Log.i("HexagonGame", "Not enough coins for level " + this.level + ": " + coin);
        return Unit.INSTANCE;
    }
}
