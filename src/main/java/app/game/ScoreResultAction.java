/*
 * Reacts to a change between two integers by closing any open dialog, playing sounds and choosing
 * the level-done title. It then posts a task that pairs a flag accessor with a LevelDialogAction,
 * which in turn shows the level-done dialog.
 */
package app.game;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.dispatch.TaskRunner;
import app.game2.MessageHelper;
import core.VoidResult;
import app.functions.RankingChangeListener;
import kotlin.jvm.internal.Ref;
import app.lang.VoidCallback;

import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import xyz.fenrelia.hexagon.R;

public final class ScoreResultAction extends VoidCallback implements RankingChangeListener {
    public final TimerBasedGameActivity activity;
    public final Ref.BooleanRef resultRef;
    public final ArrayList levels;

    public ScoreResultAction(TimerBasedGameActivity timerBasedGameActivity, Ref.BooleanRef flagHolder, ArrayList arrayList) {
        super(2);
        this.activity = timerBasedGameActivity;
        this.resultRef = flagHolder;
        this.levels = arrayList;
    }

    @Override
    public final Object invoke(Object previousValue, Object currentValue) {
        int previous = ((Number) previousValue).intValue();
        int current = ((Number) currentValue).intValue();
        int sessionCount = TimerBasedGameActivity.STABLE;
        TimerBasedGameActivity activity = this.activity;
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The field is cleared right after dismissal, so later code does not dismiss the same
        // dialog again.
        activity.dialog = null;
        int titleRes;
        // A drop counts as a rank-up. For example, previous 5 and current 3 play both the success
        // and rank-up sounds; equal values, or 3 then 5, play only the solved sound.
        if (current < previous) {
            MessageHelper.play(activity.getSoundEffect(), R.raw.sound_success, 0, 0.0f, 6);
            MessageHelper.play(activity.getSoundEffect(), R.raw.sound_rank_up, 0, 0.0f, 6);
            titleRes = R.string.level_done_rank_up;
        } else {
            MessageHelper.play(activity.getSoundEffect(), R.raw.sound_solved, 0, 0.0f, 6);
            titleRes = R.string.level_done_title;
        }
        // FlagAccessorLambda wraps the shared BooleanRef, so the posted task works on the same
        // flag that the caller holds.
        FlagAccessorLambda resultAction = new FlagAccessorLambda(resultRef, 2);
        LevelDialogAction dialogAction = new LevelDialogAction(activity, levels, titleRes);
        // Posted to the main looper after 100 ms, so the task runs on the UI thread even if this
        // listener is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner((kotlin.jvm.functions.Function0) resultAction, (kotlin.jvm.functions.Function0) dialogAction), 100L);
        return VoidResult.INSTANCE;
    }
}
