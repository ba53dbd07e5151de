/*
 * Shows the level-done dialog for a timer-based game activity and stores it in the activity's
 * dialog field, wiring its three buttons to GameActivityAction modes 6, 7 and 8.
 */
package app.game;

import java.util.ArrayList;

import core.VoidResult;
import app.dialogs.DialogFactory;
import app.functions.NoArgFunction;
import app.lang.VoidCallback;

import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import xyz.fenrelia.hexagon.R;

public final class LevelDialogAction extends VoidCallback implements NoArgFunction {
    public final TimerBasedGameActivity activity;
    /**
     * Passed to DialogFactory.show in the title slot. ScoreResultAction fills it with a title
     * string resource.
     */
    public final int levels;
    /**
     * Handed to the dialog ahead of the title. ScoreResultAction passes its own levels list here.
     */
    public final ArrayList messageRes;

    public LevelDialogAction(TimerBasedGameActivity timerBasedGameActivity, ArrayList arrayList, int levels) {
        super(0);
        this.activity = timerBasedGameActivity;
        this.messageRes = arrayList;
        this.levels = levels;
    }

    @Override
    public final Object invoke() {
        TimerBasedGameActivity timerBasedGameActivity = this.activity;
        timerBasedGameActivity.dialog = DialogFactory.show(timerBasedGameActivity, this.messageRes, this.levels, R.string.level_done_message, new GameActivityAction(timerBasedGameActivity, 6), new GameActivityAction(timerBasedGameActivity, 7), new GameActivityAction(timerBasedGameActivity, 8));
        return VoidResult.INSTANCE;
    }
}
