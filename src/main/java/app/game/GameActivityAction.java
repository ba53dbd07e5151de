/*
 * Runs one of a timer-based game activity's actions, chosen by the mode number fixed at
 * construction, so one callback class can back many dialog buttons. Modes 6, 7 and 8 back the
 * level-done dialog built by LevelDialogAction, and modes 9, 10 and 11 back the time-up dialog
 * built in the default branch. In each of these sets the first mode closes the dialog, the second
 * finishes the activity and the third loads another level. Every branch works on the activity's
 * own fields, such as its dialog, and on the static CountdownTimer and PreferencesHolder state.
 * Every branch returns VoidResult.INSTANCE.
 */
package app.game;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.animation.AnimationUtils;
import app.callbacks.PreferencesHolder;
import app.game2.CountdownTimer;
import app.game2.MessageHelper;
import app.game2.NextLevelSaver;
import app.game2.PreviousLevelSaver;
import app.ads.AdManager;
import binding.DialogHolder;
import collections.CollectionExt;
import collections.ListZipper;
import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import core.VoidResult;
import app.dialogs.DialogFactory;
import app.functions.NoArgFunction;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import app.levels.LevelParser;
import app.logging.Logger;
import app.board.ActionEvent;

import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import xyz.fenrelia.hexagon.R;

public final class GameActivityAction extends VoidCallback implements NoArgFunction {
    /**
     * Selects the branch of invoke. Any value outside 0 to 11 runs the time-up branch.
     */
    public final int mode;
    public final TimerBasedGameActivity activity;

    public GameActivityAction(TimerBasedGameActivity activity, int mode) {
        // Passes 0 to VoidCallback, matching the no-argument invoke; the two-argument callbacks in
        // this package pass 2.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    // The mode selects which of the activity's actions this callback performs.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TimerBasedGameActivity timerBasedGameActivity = this.activity;
                // Only drops the reference. Unlike modes 3, 6 and 9, this branch does not call
                // setupWindowInsets.
                timerBasedGameActivity.dialog = null;
                return VoidResult.INSTANCE;
            case 1:
                TimerBasedGameActivity timerBasedGameActivity2 = this.activity;
                FrameLayout board = (FrameLayout) timerBasedGameActivity2.getBinding().boardLayout.board;
                // Hexes are laid out in the board first, so the fade below runs on views that are
                // already in place.
                timerBasedGameActivity2.layoutHexes(board);
                // Iterates a copy of hexViews and fades each view from fully transparent to opaque
                // over 1000 ms.
                for (ActionEvent animator : (ArrayList<ActionEvent>) CollectionExt.toList((List) timerBasedGameActivity2.hexViews)) {
                    AnimationUtils.animateAlpha(animator, new float[]{0.0f, 1.0f}, 1000L);
                }
                String string = timerBasedGameActivity2.getString(R.string.level_go);
                KotlinChecks.checkNotNull(string, "getString(...)");
                AnimationUtils.showMessage(timerBasedGameActivity2, string, -16711936, null, 0L, 56);
                MessageHelper.play(timerBasedGameActivity2.getSoundEffect(), R.raw.sound_go, 0, 0.5f, 2);
                Function1 tickCallback = CountdownTimer.onTick;
                // The countdown starts from levelDuration, while the deadline is computed from
                // totalTime. For example, totalTime 60000 gives a deadline one minute after this
                // call.
                CountdownTimer.start(timerBasedGameActivity2.levelDuration);
                timerBasedGameActivity2.deadline = System.currentTimeMillis() + timerBasedGameActivity2.totalTime;
                DialogHolder dialogHolder = (DialogHolder) timerBasedGameActivity2.getBinding().dialogHolder;
                // Passes the dialog holder's icon, title and message views to AdManager.show.
                AdManager.show(timerBasedGameActivity2, (ImageView) dialogHolder.icon, (TextView) dialogHolder.titleText, (TextView) dialogHolder.messageText, null, null, null);
                return VoidResult.INSTANCE;
            case 2:
                TimerBasedGameActivity timerBasedGameActivity3 = this.activity;
                // Restarts the countdown from its own duration only when it is both running and
                // expired. In every other state the timer is left as it is.
                if (CountdownTimer.running && CountdownTimer.expired) {
                    CountdownTimer.start(CountdownTimer.duration);
                }
                timerBasedGameActivity3.dialog = null;
                timerBasedGameActivity3.setupWindowInsets();
                return VoidResult.INSTANCE;
            case 3:
                TimerBasedGameActivity timerBasedGameActivity4 = this.activity;
                timerBasedGameActivity4.dialog = null;
                timerBasedGameActivity4.setupWindowInsets();
                return VoidResult.INSTANCE;
            case 4:
                TimerBasedGameActivity timerBasedGameActivity5 = this.activity;
                CountdownTimer.getRemainingTime();
                timerBasedGameActivity5.finish();
                return VoidResult.INSTANCE;
            case 5:
                TimerBasedGameActivity timerBasedGameActivity6 = this.activity;
                Context applicationContext = timerBasedGameActivity6.getApplicationContext();
                KotlinChecks.checkNotNull(applicationContext, "getApplicationContext(...)");
                // Both levels are read before setCurrentLevel overwrites the current one. The
                // current level is then saved under "nextLevelData" so a later move forward can
                // return to it; a null level is written as the string "null".
                JSONObject previous = PreferencesHolder.previousLevel();
                JSONObject current = PreferencesHolder.currentLevel();
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                // With no preferences the write is skipped, but the level still changes below.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    SharedPreferences.Editor editor;
                    if (!(edit == null || (editor = edit.putString("nextLevelData", String.valueOf(current))) == null)) {
                        editor.apply();
                    }
                }
                PreferencesHolder.setCurrentLevel(PreferencesHolder.previousLevel());
                // Persists the switch on the IO dispatcher's scope rather than on the calling
                // thread.
                CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.io), new PreviousLevelSaver(applicationContext, null));
                JSONObject levelData;
                // If no previous level is stored, the built-in JSON level is used instead. A parse
                // failure is rethrown unchanged as an unchecked exception.
                if (previous != null) {
                    levelData = previous;
                } else {
                    try {
                        levelData = new JSONObject("{\"size\":2,\"min\":4,\"max\":7,\"ansLength\":3,\"problem\":\"4|7|5|4|5|6|4\",\"answers\":[\"0,0,4,1,1,4,1,2,4\"]}");
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                }
                timerBasedGameActivity6.loadProblem(levelData);
                return VoidResult.INSTANCE;
            case 6:
                TimerBasedGameActivity timerBasedGameActivity7 = this.activity;
                timerBasedGameActivity7.dialog = null;
                timerBasedGameActivity7.setupWindowInsets();
                return VoidResult.INSTANCE;
            case 7:
                TimerBasedGameActivity timerBasedGameActivity8 = this.activity;
                CountdownTimer.getRemainingTime();
                timerBasedGameActivity8.finish();
                return VoidResult.INSTANCE;
            case 8:
                TimerBasedGameActivity timerBasedGameActivity9 = this.activity;
                Context applicationContext2 = timerBasedGameActivity9.getApplicationContext();
                KotlinChecks.checkNotNull(applicationContext2, "getApplicationContext(...)");
                // Mirror of mode 5. The current level is saved under "previousLevelData" before
                // the next level replaces it, so that a step back can return to it.
                JSONObject next = PreferencesHolder.nextLevel();
                JSONObject current2 = PreferencesHolder.currentLevel();
                SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
                // With no preferences the write is skipped, but the level still changes below.
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    SharedPreferences.Editor editor2;
                    if (!(edit2 == null || (editor2 = edit2.putString("previousLevelData", String.valueOf(current2))) == null)) {
                        editor2.apply();
                    }
                }
                PreferencesHolder.setCurrentLevel(PreferencesHolder.nextLevel());
                CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.io), new NextLevelSaver(applicationContext2, null));
                JSONObject levelData2;
                // If no next level is stored, the built-in JSON level below is loaded instead.
                if (next != null) {
                    levelData2 = next;
                } else {
                    try {
                        levelData2 = new JSONObject("{\"size\":2,\"min\":9,\"max\":19,\"ansLength\":3,\"problem\":\"15|16|15|10|9|18|19\",\"answers\":[\"0,0,15,1,1,10,0,2,18\"]}");
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                }
                timerBasedGameActivity9.loadProblem(levelData2);
                return VoidResult.INSTANCE;
            case 9:
                TimerBasedGameActivity timerBasedGameActivity10 = this.activity;
                timerBasedGameActivity10.dialog = null;
                timerBasedGameActivity10.setupWindowInsets();
                return VoidResult.INSTANCE;
            case 10:
                TimerBasedGameActivity timerBasedGameActivity11 = this.activity;
                CountdownTimer.getRemainingTime();
                timerBasedGameActivity11.finish();
                return VoidResult.INSTANCE;
            case 11:
                TimerBasedGameActivity timerBasedGameActivity12 = this.activity;
                Context applicationContext3 = timerBasedGameActivity12.getApplicationContext();
                KotlinChecks.checkNotNull(applicationContext3, "getApplicationContext(...)");
                // Loads whatever LevelParser.loadLevel returns for the application context,
                // without touching the stored previous, current or next level.
                timerBasedGameActivity12.loadProblem(LevelParser.loadLevel(applicationContext3));
                return VoidResult.INSTANCE;
            default:
                TimerBasedGameActivity timerBasedGameActivity13 = this.activity;
                // Stops any playing effect first, so the time-up sound is not mixed with it.
                timerBasedGameActivity13.getSoundEffect().stop();
                MessageHelper.play(timerBasedGameActivity13.getSoundEffect(), R.raw.sound_time_up, 0, 0.0f, 6);
                ((TextView) timerBasedGameActivity13.getBinding().timerText).setBackgroundResource(R.drawable.bg_alert);
                ((TextView) timerBasedGameActivity13.getBinding().timerText).setText("00:00");
                // Each answer becomes one preview, and zip appends the previews to the selection
                // preview built here.
                List rankings = TimerBasedGameActivity.selectionPreview(timerBasedGameActivity13);
                // answers is treated as a list of lists of Triples, and each inner list becomes
                // one preview. Only the first two components of each Triple are kept, so Triple(1,
                // 2, 7) becomes Pair(1, 2).
                Iterable<List> iterable = (Iterable<List>) (List) timerBasedGameActivity13.answers;
                // Each output list is sized up front to its source's size, as the loops map
                // element by element.
                ArrayList arrayList = new ArrayList(CollectionExt.collectionSize(iterable));
                for (List list : iterable) {
                    List list2 = (List) timerBasedGameActivity13.problem;
                    ArrayList arrayList2 = new ArrayList(CollectionExt.collectionSize(list));
                    for (Triple cellCoord : (Iterable<Triple>) list) {
                        arrayList2.add(new Pair(cellCoord.getFirst(), cellCoord.getSecond()));
                    }
                    String string2 = timerBasedGameActivity13.getString(R.string.label_answer);
                    KotlinChecks.checkNotNull(string2, "getString(...)");
                    arrayList.add(LevelParser.createPreview(list2, arrayList2, -256, string2, 104));
                }
                // The selection preview (if any) comes first, then one preview per answer.
                List combined = ListZipper.zip(rankings, arrayList);
                // The old dialog is dismissed before the time-up dialog replaces the field, so
                // both are never showing at once.
                Dialog dialog = timerBasedGameActivity13.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                TimerBasedGameActivity.updateScore(timerBasedGameActivity13, -1, 2);
                // Any exception while building or showing the time-up dialog is logged under the
                // tag "HexagonGame" and swallowed, so the callback still returns normally.
                try {
                    TimerBasedGameActivity timerBasedGameActivity14 = this.activity;
                    timerBasedGameActivity14.dialog = DialogFactory.show(timerBasedGameActivity14, combined, R.string.time_up_title, R.string.time_up_message, new GameActivityAction(timerBasedGameActivity14, 9), new GameActivityAction(timerBasedGameActivity14, 10), new GameActivityAction(timerBasedGameActivity14, 11));
                    return VoidResult.INSTANCE;
                } catch (Exception e) {
                    Logger.log("Error! ", e.getMessage(), "HexagonGame");
                    return VoidResult.INSTANCE;
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type lets callers write "throw rethrow(e)", which tells the
        // compiler the branch ends there.
        throw (T) thrown;
    }
}
