package app.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.game2.Stopwatch;
import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * WeeklyCompetitionGame's steps, chosen by kind: 5 runs after the intro and starts the run (the
 * first level, then the stopwatch); 6 closes the screen: after the closing ad, or on Yes to
 * StartCallback 1's question.
 */
public final class LevelCallback extends Lambda implements Function0 {
    public final WeeklyCompetitionGame game;
    public final int kind;

    public LevelCallback(WeeklyCompetitionGame game, int kind) {
        super(0);
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WeeklyCompetitionGame game = this.game;
        switch (this.kind) {
            case 5:
                // The first level is set up before the stopwatch starts, so setting it up is not
                // timed.
                game.nextLevel();
                Stopwatch.start(game.stopwatch);
                break;
            default:
                // Every kind other than 5 closes the screen.
                game.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
