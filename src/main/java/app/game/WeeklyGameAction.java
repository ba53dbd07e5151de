package app.game;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * Told the new coin balance after the game server took a weekly level's coins (kind 3, from
 * LevelAdvanceLambda); it logs it.
 */
public final class WeeklyGameAction extends Lambda implements Function1 {
    public final WeeklyCompetitionGame game;
    public final int kind;

    public WeeklyGameAction(WeeklyCompetitionGame game, int kind) {
        super(1);
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coin) {
        // The balance is joined as text, so null shows as "null". Neither game nor kind is read.
        Log.i("HexagonGame", "Coins left: " + coin);
        return Unit.INSTANCE;
    }
}
