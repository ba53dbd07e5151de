/*
 * Shows the end-of-level message for a HowFastGame. It combines a time_info line picked by
 * rateTime, the elapsed time in yellow and the about-game text. The dialog offers GameSetupLambda
 * kind 3, which shows the summary, and LevelAdvanceLambda kind 0, which starts the next level.
 */
package app.game;

import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.HowFastGame;

import functions.Invokable;

import app.lang.VoidCallback;

import kotlin.jvm.internal.Ref;

import app.dialogs.DialogFactory;

import app.format.Formatter;

import core.VoidResult;

public final class ResultDialogLambda extends VoidCallback implements Invokable {
    public final HowFastGame game;
    public final long time;
    public final Ref.LongRef averageRef;
    public final int level;

    public ResultDialogLambda(HowFastGame howFastGame, long j, Ref.LongRef averageHolder, int i) {
        super(0);
        this.game = howFastGame;
        this.time = j;
        this.averageRef = averageHolder;
        this.level = i;
    }

    @Override
    public final Object invoke() {
        HowFastGame game = this.game;
        // The array is indexed by rateTime's result, so it needs an entry for every rating that
        // can be returned.
        String[] stringArray = game.getResources().getStringArray(R.array.time_info);
        // The average is read when the dialog is invoked, not when this object is built, so a
        // value stored later in the shared ref is used.
        long j = this.averageRef.element;
        long time = this.time;
        DialogFactory.showMessage(game, stringArray[HowFastGame.rateTime(game, time, j)] + "\n<font color=yellow>" + Formatter.formatElapsed(time, game) + "</font>\n" + game.getString(R.string.title_about_this_game), new GameSetupLambda(game, 3), new LevelAdvanceLambda(game, level, 0), 8);
        return VoidResult.INSTANCE;
    }
}
