/*
 * Click handling for a TimerBasedGameActivity, with the action picked by kind: pausing with a
 * result-style dialog, revealing one hint path, closing the activity, or counting taps for a
 * hidden gesture. Pausing freezes the static CountdownTimer: it stores the remaining time in
 * duration and sets expired, so later pauses read the stored value rather than the clock. The
 * current dialog and the tap timestamps are fields of the activity, so they carry over from one
 * click to the next. Each pause dismisses the dialog stored earlier before it shows and stores a
 * new one.
 */
package app.game;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.animation.AnimationUtils;
import common.ArrayExt;
import collections.CollectionExt;
import common.IterableExt;
import collections.ListFactory;
import app.callbacks.FunctionPredicate;
import app.callbacks.LongLessThan;
import app.callbacks.PreferencesHolder;
import app.dialogs.DialogFactory;
import kotlin.Triple;
import kotlin.random.Random;
import random.RandomSource;
import app.levels.LevelParser;
import app.game2.CountdownTimer;
import app.game2.ConstantSupplier;
import app.format.Formatter;
import app.ads.AdManager;

import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import xyz.fenrelia.hexagon.R;

public final class GameClickListener implements View.OnClickListener {
    public final int kind;
    public final TimerBasedGameActivity activity;

    public GameClickListener(TimerBasedGameActivity timerBasedGameActivity, int kind) {
        this.kind = kind;
        this.activity = timerBasedGameActivity;
    }

    @Override
    public final void onClick(View view) {
        String fallbackEmail = null;
        TimerBasedGameActivity activity = this.activity;
        // kind 0 pauses, 1 shows a hint and 2 finishes; every other value runs the tap gesture.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getSoundPlayer().stop();
                long remaining;
                // First pause of a run: remaining is endTime minus now, e.g. 4500 ms. It is
                // written back to duration and expired is set, so a second pause reads 4500 again
                // instead of a smaller clock value.
                if (CountdownTimer.expired) {
                    remaining = CountdownTimer.duration;
                } else {
                    remaining = CountdownTimer.endTime - System.currentTimeMillis();
                    CountdownTimer.duration = remaining;
                    CountdownTimer.expired = true;
                }
                // Integer division truncates: 4500 ms gives 4 seconds, so bonus is 5. Anything
                // under one second gives a bonus of 1.
                int seconds = (int) (remaining / 1000);
                Integer one = 1;
                int bonus = seconds + 1;
                Integer three = 3;
                // Nineteen cells of -1 are parsed into a board that is used only as the backdrop
                // for the nine-cell shape below.
                ArrayList cells = new ArrayList<>(19);
                Integer zero = 0;
                for (int i = 0; i < 19; i++) {
                    cells.add(Integer.valueOf(-1));
                }
                Bitmap[] bitmaps = new Bitmap[3];
                ArrayList board = LevelParser.fromValues(cells);
                Pair[] pairs = new Pair[9];
                pairs[0] = new Pair(zero, one);
                pairs[1] = new Pair(zero, zero);
                Pair pair2 = new Pair(one, zero);
                Pair pair3 = new Pair(2, zero);
                Pair pair4 = new Pair(three, one);
                Pair pair5 = new Pair(three, 2);
                Pair pair6 = new Pair(2, 2);
                Pair pair7 = new Pair(one, three);
                Pair pair8 = new Pair(one, 4);
                pairs[2] = pair2;
                pairs[3] = pair3;
                pairs[4] = pair4;
                pairs[5] = pair5;
                pairs[6] = pair6;
                pairs[7] = pair7;
                pairs[8] = pair8;
                List shape = ListFactory.listOf(pairs);
                // The same board and shape are drawn three times, in opaque magenta, white and
                // yellow ARGB colours, which gives the dialog its three images.
                bitmaps[0] = LevelParser.render(board, shape, -65281, null, 120);
                bitmaps[1] = LevelParser.render(board, shape, -1, null, 120);
                bitmaps[2] = LevelParser.render(board, shape, -256, null, 120);
                List images = ListFactory.listOf(bitmaps);
                // Dismissing the stored dialog keeps repeated pauses from stacking dialogs. The
                // new dialog is stored at the end of this branch for the next call.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                SharedPreferences prefs = PreferencesHolder.prefs;
                // With no preferences loaded, the title gets a null user name and the score falls
                // back to 0.
                String string = activity.getString(R.string.pause_title, prefs != null ? prefs.getString("userName", null) : null);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SharedPreferences scorePrefs = PreferencesHolder.prefs;
                int score;
                if (scorePrefs != null) {
                    score = scorePrefs.getInt("userScore", 0);
                } else {
                    score = 0;
                }
                // The message shows the smaller of bonus and the stored score: bonus 5 with score
                // 3 shows 3, and with score 0 it shows 0.
                String string1 = activity.getString(R.string.pause_message, Integer.valueOf(bonus <= score ? bonus : score));
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                // LevelAdvanceLambda gets the uncapped bonus; the cap with the score above applies
                // only to the displayed text.
                GameActivityAction dialogAction = new GameActivityAction(activity, 2);
                LevelAdvanceLambda scoreAction = new LevelAdvanceLambda(activity, bonus, 1);
                Dialog resultDialog = DialogFactory.showResult(activity, images, string, string1, ConstantSupplier.NO_OP_5, dialogAction, scoreAction);
                Window window = resultDialog.getWindow();
                if (window != null) {
                    // A dim amount of 1.0 fully darkens everything behind the dialog while it is
                    // shown.
                    window.setDimAmount(1.0F);
                }
                activity.dialog = resultDialog;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // answers is a list of paths, and each path is a list of triples whose first two
                // values go to getHex. An empty list throws NoSuchElementException before anything
                // is shown.
                Object paths = activity.answers;
                Random random = RandomSource.DEFAULT;
                Intrinsics.checkNotNullParameter(paths, "<this>");
                Intrinsics.checkNotNullParameter(random, "random");
                if (((Collection) paths).isEmpty()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                int size = ((Collection) paths).size();
                // Show one randomly chosen answer path as a hint
                Iterable path = (Iterable) ((List) paths).get(random.nextInt(size));
                // Each cell of the chosen path is mapped to its hex view, in path order, and the
                // views pulse together.
                ArrayList views = new ArrayList<>(CollectionExt.sizeOrDefault(path));
                for (Triple cell : (Iterable<Triple>) path) {
                    views.add(activity.getHex(((Number) cell.getFirst()).intValue(), ((Number) cell.getSecond()).intValue()));
                }
                AnimationUtils.pulse(IterableExt.toList(views), null, 14);
                // The clicked hint button disables itself after one use, and nothing in this
                // listener enables it again.
                view.setEnabled(false);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Gesture counting runs only when the stored email matches one of these two
                // entries. Without preferences, the lookup is made with null.
                String[] ss = {"admin.one@mail.example", "admin.two@mail.example"};
                SharedPreferences prefs = PreferencesHolder.prefs;
                if (ArrayExt.contains(ss, prefs != null ? prefs.getString("userEmail", null) : fallbackEmail)) {
                    // Hidden gesture: seven taps within three seconds
                    long currentTimeMillis = System.currentTimeMillis();
                    Long tapTime = currentTimeMillis;
                    // Timestamps live on the activity across clicks. Each tap appends the current
                    // time, then entries matched by the predicate built from now minus 3000 ms are
                    // removed.
                    ArrayList list = activity.timestamps;
                    list.add(tapTime);
                    LongLessThan olderThan = new LongLessThan(3, currentTimeMillis - 3000);
                    list.removeIf(new FunctionPredicate(olderThan, 3));
                    // The ages are built only for the log line.
                    ArrayList ages = new ArrayList<>(CollectionExt.sizeOrDefault(list));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ages.add(Formatter.formatElapsed(currentTimeMillis - ((Number) iterator.next()).longValue()));
                    }
                    Log.i("HexagonGame", "Tap count: " + ages);
                    // The check is for exactly 7: the seventh tap inside the window triggers it,
                    // but an eighth tap still inside the window makes the size 8 and does not
                    // trigger again.
                    if (list.size() == 7) {
                        AdManager.show(activity);
                        activity.onResult = new TimerTickAction(activity, 0);
                    }
                }
                return;
            }
        }
    }
}
