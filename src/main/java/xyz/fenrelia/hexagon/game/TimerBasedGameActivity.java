/*
 * Runs a timed hexagon path level on top of GameBoardActivity. onCreate binds the layout views,
 * installs the shared CountdownTimer callbacks and sets the click listeners. onResume either keeps
 * the running level or loads a new one from Utils.loadLevelJson, whose loadProblem sets the level
 * label and opens an intro dialog with the target sum, grid size, sum range and seconds per level.
 * Hex clicks show the selected sum and go to onResult, and buildBoard refreshes the remaining-cell
 * and remaining-sum counters. initViews scores a finished level, advances the stored level and
 * hands solution previews to ScoreResultAction, with score and level kept in
 * PreferencesHolder.preferences under "userScore" and "currentLevel".
 */
package xyz.fenrelia.hexagon.game;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.FlagAccessorLambda;
import app.game.GameActivityAction;
import app.game.GameBoardActivity;
import app.game.GameClickListener;
import app.game.NoOpIntPairAction;
import app.game.StoreResultLambda;
import app.game.ScoreResultAction;
import app.game.TimerTickAction;

import collections.Lists;

import databinding.GameBinding;

import app.dialogs.DialogFactory;

import app.board.ActionEvent;

import app.format.Formatter;

import app.game2.ConstantSupplier;
import app.game2.CountdownTimer;
import app.game2.MessageHelper;
import app.game2.ResultHandler;
import app.game2.SpeechManager;

import markup.Markup;

import app.callbacks.PreferencesHolder;

import app.remote.NetworkClient;

import text.Texts;

import app.ads.AdManager;
import ui.OverlayBinding;
import ui.ToolbarBinding;

import utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import app.collections.ConsumerAdapter;
import kotlin.collections.ArraysKt;
import xyz.fenrelia.hexagon.R;

public final class TimerBasedGameActivity extends GameBoardActivity {
    public static final int STABLE = 0;
    /**
     * In milliseconds: 30 s per level and 5 minutes overall.
     */
    public final long levelDuration = 30_000L, totalTime = 5 * 60_000L;
    /**
     * Works out to 25 with the values above (30 - 5).
     */
    public final long warningSeconds = levelDuration / 1000 - 5;
    /**
     * Starts holding a single 0.
     */
    public final ArrayList<Long> timestamps = CollectionsKt.arrayListOf(new Long[]{0L});
    /**
     * Receives every hex click event after the sum toast; starts as
     * StoreResultLambda.HEX_CALLBACK_3.
     */
    public Function1 onResult = StoreResultLambda.HEX_CALLBACK_3;
    /**
     * Wall-clock limit checked in onResume; while it is 0 the current time is always past it, so
     * the first resume loads a fresh level.
     */
    public long deadline;
    /**
     * Set in onCreate; getBinding throws if it is read before that.
     */
    public GameBinding binding;

    /**
     * Builds a preview of the currently selected cells, or an empty list when nothing is selected.
     */
    public static final List selectionPreview(TimerBasedGameActivity activity) {
        ArrayList selected = activity.selected;
        List preview;
        if (!selected.isEmpty()) {
            Object problem = activity.problem;
            int color = Color.rgb(255, 150, 150);
            String label = activity.getString(R.string.label_your_path);
            // One preview of the problem, with the selection drawn in light red (255, 150, 150)
            // and the your-path label.
            preview = Lists.singleton(Utils.buildLevel((List) problem, selected, color, label, 104));
        } else {
            preview = EmptyList.INSTANCE;
        }
        return preview;
    }

    /**
     * Adds {@code score} (or nothing when bit 1 of {@code defaults} is set) without a ranking callback.
     */
    public static void updateScore(TimerBasedGameActivity activity, int score, int defaults) {
        // Only the lowest bit of defaults is tested: onResume passes 3, so 0 is added, which still
        // rewrites the stored score, posts it and refreshes the toolbar text.
        activity.addScore((defaults & 1) != 0 ? 0 : score, NoOpIntPairAction.INSTANCE);
    }

    /**
     * Handles a finished level: clears messages, stops speech and plays the solved sound, then
     * scores the level, builds the result previews, advances the stored level and shows an
     * interstitial before handing everything to ScoreResultAction.
     */
    @Override
    public final void initViews() {
        getMessageHelper().clear();
        SpeechManager speechManager = SpeechManager.instance;
        SpeechManager.stop();

        MessageHelper messageHelper = getMessageHelper();
        MessageHelper.showWithDefaults(messageHelper, R.raw.sound_solved, 0, 0.5F, 2);

        // Whole seconds left on the shared countdown, truncated, so 12 500 ms gives 12.
        int elapsedSeconds = (int) (CountdownTimer.getRemainingTime() / 1000);
        // Reward is the target sum plus the seconds left plus the answer length, e.g. 40 + 12 + 5
        // = 57.
        int addScore = totalSum + elapsedSeconds + answerLength;

        // Copy every known answer line into a fresh list of cells
        Object answerSets = answers;
        ArrayList correctSets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) answerSets, 10));
        Iterator iterator = ((Iterable) answerSets).iterator();
        while (iterator.hasNext()) {
            Iterable line = (List) iterator.next();
            ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(line, 10));
            // Each answer cell is a Triple; only its first two parts are kept, as a Pair.
            for (Triple cell : (Iterable<Triple>) line) {
                cells.add(new Pair(cell.getFirst(), cell.getSecond()));
            }
            correctSets.add(cells);
        }

        ArrayList selectedCells = selected;
        // The player's path goes after every answer line, so it gets its own solution-labelled
        // preview as the last entry.
        Iterable allSets = CollectionsKt.plus(correctSets, Lists.singleton(selectedCells));
        // The leading summary preview draws the player's path, labelled through Texts.surround
        // with the points just earned.
        List summary = Lists.singleton(Utils.buildLevel((List) problem, selectedCells, 0,
                Texts.surround(addScore, "Scored ", " points"), 108));

        ArrayList previews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allSets, 10));
        for (List set : (Iterable<List>) allSets) {
            Object level = problem;
            String label = getString(R.string.label_solution);
            previews.add(Utils.buildLevel((List) level, set, -256, label, 104));
        }
        // Final order: the summary first, then one preview per answer line, then the player's
        // path.
        ArrayList solution = new ArrayList(CollectionsKt.plus(summary, previews));

        SharedPreferences levelPreferences = PreferencesHolder.preferences;
        // Stored level plus one, written back below, so a stored 0 becomes 1; with no preferences
        // it counts from 0 and nothing is written.
        int currentLevel = (levelPreferences != null ? levelPreferences.getInt("currentLevel", 0) : 0) + 1;
        SharedPreferences writer = PreferencesHolder.preferences;
        if (writer != null) {
            SharedPreferences.Editor editor = writer.edit();
            if (editor != null) {
                SharedPreferences.Editor levelEditor = editor.putInt("currentLevel", currentLevel);
                if (levelEditor != null) {
                    levelEditor.apply();
                }
            }
        }

        // The same flag object goes to the ad callback and to ScoreResultAction, so each sees what
        // the other sets in it.
        BooleanRef interstitialShown = new BooleanRef();
        AdManager.showInterstitial(this, new FlagAccessorLambda(interstitialShown, 1));

        // Score is added only after the level update; ScoreResultAction receives the activity, the
        // ad flag and the preview list.
        addScore(addScore, new ScoreResultAction(this, interstitialShown, solution));
    }

    /**
     * Throws UninitializedPropertyAccessException while onCreate has not yet assigned binding.
     */
    public final GameBinding getBinding() {
        GameBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    public final void addScore(int score, Function2 onRankingChanged) {
        // onRankingChanged may not be null; it is wrapped in a ConsumerAdapter for the network
        // update.
        Intrinsics.checkNotNullParameter(onRankingChanged, "onRankingChanged");
        SharedPreferences reader = PreferencesHolder.preferences;
        int newScore = (reader != null ? reader.getInt("userScore", 0) : 0) + score;
        // The total never goes below zero: a stored 10 with a score of -25 stores 0.
        if (newScore < 0) newScore = 0;
        SharedPreferences writer = PreferencesHolder.preferences;
        if (writer != null) {
            SharedPreferences.Editor editor = writer.edit();
            if (editor != null) {
                SharedPreferences.Editor scoreEditor = editor.putInt("userScore", newScore);
                if (scoreEditor != null) {
                    scoreEditor.apply();
                }
            }
        }

        // The network update runs whether or not preferences existed for the local write.
        NetworkClient.updateScoreLevel(this, new ConsumerAdapter(onRankingChanged, 12));

        TextView scoreText = (TextView) ((ToolbarBinding) getBinding().scoreHolder).scoreText;
        SharedPreferences current = PreferencesHolder.preferences;
        // Text is read back from preferences instead of using newScore, so it shows 0 when
        // preferences are missing.
        scoreText.setText(Formatter.formatNumber(current != null ? current.getInt("userScore", 0) : 0));
    }

    @Override
    public final void onHexClicked(ActionEvent event) {
        // The toast shows the sum of the current selection before the event is forwarded to
        // onResult.
        GameBoardActivity.showDefaultToast(this, Formatter.formatScore(sumCells(selected)));
        ((Function1) onResult).invoke(event);
    }

    @Override
    public final void loadProblem(JSONObject json) {
        // Any exception, checked ones included, is rethrown unchanged through sneakyThrow.
        try {
            // Runs first, because totalSum, answers and problem are read below.
            super.loadProblem(json);

            GameBinding gameBinding = getBinding();
            SharedPreferences levelPreferences = PreferencesHolder.preferences;
            // The label shows the stored level plus one, so a stored 4 reads "Level 5".
            String levelLabel = String.format("Level %s", Arrays.copyOf(new Object[]{String.valueOf(
                    (levelPreferences != null ? levelPreferences.getInt("currentLevel", 0) : 0) + 1)}, 1));
            gameBinding.levelText.setText(levelLabel);

            Log.i("HexagonGame", "Generating Visual Problems: " + json.toString(3));

            CountdownTimer.getRemainingTime();
            // Submit starts disabled each time a level is loaded.
            getBinding().submitButton.setEnabled(false);

            int targetSum = totalSum;
            int minSum = json.getInt("min");
            int maxSum = json.getInt("max");
            int size = json.getInt("size");

            int solutionsCount = ((List) answers).size();
            // The difference between ansLength and the problem size picks the message tone below.
            int wrongSolutions = json.getInt("ansLength") - ((List) problem).size();

            // Number of cells in a hexagonal grid with the given side length
            int gridLength = 3 * size * size - 3 * size + 1;
            ArrayList<Integer> array = new ArrayList<>(gridLength);
            // With size 3 the grid has 27 - 9 + 1 = 19 cells, each filled with -1.
            for (int i = 0; i < gridLength; i++) {
                array.add(-1);
            }
            ArrayList emptyGrid = Utils.normalize(array);

            // The dialog preview is the blank grid, with no path, colour 0 and no label.
            List preview = Lists.singleton(Utils.buildLevel(emptyGrid, null, 0, null, 126));

            // The old dialog is closed before the new one is assigned at the end.
            if (dialog != null) dialog.dismiss();

            SharedPreferences namePreferences = PreferencesHolder.preferences;
            String name = namePreferences != null ? namePreferences.getString("userName", null) : null;
            SharedPreferences titlePreferences = PreferencesHolder.preferences;
            String title = getString(R.string.level_title, name,
                    String.valueOf((titlePreferences != null ? titlePreferences.getInt("currentLevel", 0) : 0) + 1));
            String[] oops = getResources().getStringArray(R.array.level_wrong_tries);
            String message;
            // A value of 0 uses the first entry in green, 1 and 2 use the entry at that index in
            // yellow, and anything else, negative values included, uses the last entry in #FF8888;
            // cases 1 and 2 need the array to hold at least three entries.
            switch (wrongSolutions) {
                case 0:
                    message = Markup.wrap("<font color=green>", oops[0], "</font>");
                    break;
                case 1:
                case 2:
                    message = Markup.wrap("<font color=yellow>", oops[wrongSolutions], "</font>");
                    break;
                default:
                    message = "<font color=#FF8888>" + ArraysKt.last(oops) + "</font>";
            }
            String solution;
            // The plural text with the count is used only when more than one answer exists; 0 or 1
            // uses the singular text.
            if (solutionsCount > 1) solution = getString(R.string.level_solutions, Integer.valueOf(solutionsCount));
            else solution = getString(R.string.level_solution);
            // Seconds per level come from levelDuration, which gives 30.
            String content = getString(R.string.level_content, Integer.valueOf(targetSum), message, solution,
                    Integer.valueOf(size), Integer.valueOf(minSum), Integer.valueOf(maxSum),
                    Integer.valueOf((int) (levelDuration / 1000)));

            // GameActivityAction variants 0 and 1 handle the dialog's two actions.
            dialog = DialogFactory.createDialog(this, preview, title, content,
                    new GameActivityAction(this, 0), new GameActivityAction(this, 1));
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it; sneakyThrow never returns, and
            // the throw here only ends the flow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn, and id or childId is set before every lookup,
        // so the failure message can name the missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_timer_game, null, false);
        int id = R.id.button_hint;
        TextView levelText = (TextView) Utils.findChildViewById(view, R.id.button_hint);
        missingView:
        {
            if (levelText != null) {
                id = R.id.button_pause;
                TextView sumText = (TextView) Utils.findChildViewById(view, R.id.button_pause);
                if (sumText != null) {
                    id = R.id.board;
                    View overlayView = Utils.findChildViewById(view, R.id.board);
                    if (overlayView != null) {
                        OverlayBinding overlay = OverlayBinding.bind(overlayView);
                        id = R.id.header;
                        View scoreHolder = Utils.findChildViewById(view, R.id.header);
                        if (scoreHolder != null) {
                            int childId = R.id.avatar_small;
                            ImageView backButton = (ImageView) Utils.findChildViewById(scoreHolder, R.id.avatar_small);
                            if (backButton != null) {
                                childId = R.id.score_panel;
                                // score_panel and score_divider are only checked for presence;
                                // neither is kept in the binding.
                                if ((LinearLayout) Utils.findChildViewById(scoreHolder, R.id.score_panel) != null) {
                                    childId = R.id.text_primary;
                                    TextView scoreText = (TextView) Utils.findChildViewById(scoreHolder, R.id.text_primary);
                                    if (scoreText != null) {
                                        childId = R.id.text_player_name;
                                        TextView timeText = (TextView) Utils.findChildViewById(scoreHolder, R.id.text_player_name);
                                        if (timeText != null) {
                                            childId = R.id.score_divider;
                                            if (Utils.findChildViewById(scoreHolder, R.id.score_divider) != null) {
                                                ConstraintLayout scoreLayout = (ConstraintLayout) scoreHolder;
                                                ToolbarBinding toolbarBinding = new ToolbarBinding(
                                                        backButton, scoreText, timeText, 26);
                                                id = R.id.button_close;
                                                ImageView skipButton = (ImageView) Utils.findChildViewById(view, R.id.button_close);
                                                if (skipButton != null) {
                                                    id = R.id.text_game_title;
                                                    TextView totalText = (TextView) Utils.findChildViewById(view, R.id.text_game_title);
                                                    if (totalText != null) {
                                                        id = R.id.text_sum;
                                                        TextView submitText = (TextView) Utils.findChildViewById(view, R.id.text_sum);
                                                        if (submitText != null) {
                                                            id = R.id.text_count;
                                                            TextView titleText = (TextView) Utils.findChildViewById(view, R.id.text_count);
                                                            if (titleText != null) {
                                                                id = R.id.text_timer;
                                                                TextView hintText = (TextView) Utils.findChildViewById(view, R.id.text_timer);
                                                                if (hintText != null) {
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    binding = new GameBinding(root,
                                                                            levelText, sumText, overlay, toolbarBinding,
                                                                            skipButton, totalText, submitText, titleText, hintText);

                                                                    // binding must be assigned before getBinding is used
                                                                    // here.
                                                                    setContentView(getBinding().root);

                                                                    AdManager.load(this, ConstantSupplier.NO_OP_17);

                                                                    SpeechManager.initialize(this);

                                                                    // Countdown callbacks are static on CountdownTimer,
                                                                    // so this instance replaces any earlier screen's
                                                                    // callbacks; onDestroy clears them only while they
                                                                    // still belong to this instance.
                                                                    CountdownTimer.onTick = new TimerTickAction(this, 1);

                                                                    CountdownTimer.onFinish = new GameActivityAction(this, 12);

                                                                    // The four click targets get GameClickListener
                                                                    // variants 0 to 3.
                                                                    getBinding().pauseButton.setOnClickListener(new GameClickListener(this, 0));
                                                                    getBinding().submitButton.setOnClickListener(new GameClickListener(this, 1));
                                                                    getBinding().quitButton.setOnClickListener(new GameClickListener(this, 2));
                                                                    getBinding().levelText.setOnClickListener(new GameClickListener(this, 3));
                                                                    // Normal exit; every path that goes past this point
                                                                    // ends in a NullPointerException.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // A top-level view missing after the header leaves
                                                // the block, and the error names id through the root
                                                // view.
                                                break missingView;
                                            }
                                        }
                                    }
                                }
                            }
                            // A missing child of the header is reported by childId, resolved
                            // through the header's resources.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(scoreHolder.getResources().getResourceName(childId)));
                        }
                    }
                }
            }
        }

        // Reached for a missing top-level view, which id names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void buildBoard() {
        // Counts the cells still to pick and the sum still to reach: answerLength 5 with 2
        // selected gives 3, and totalSum 40 minus a selected sum of 15 gives 25.
        int remaining = answerLength - selected.size();
        int sum = totalSum - sumCells(selected);
        getBinding().remainingText.setText(Formatter.formatNumber(remaining));
        getBinding().sumText.setText(Formatter.formatNumber(sum));
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdManager.load(this, ConstantSupplier.NO_OP_18);
        // Refreshes the toolbar score without changing it, as updateScore explains.
        updateScore(this, 0, 3);

        // Keep the current level while the overall deadline has not passed and the timer runs
        if (System.currentTimeMillis() <= deadline) {
            boolean running = CountdownTimer.running;
            if (running) {
                // With no dialog open and the countdown marked expired by onPause, the countdown
                // restarts with the saved remaining duration; either way the current level stays.
                if (dialog == null && running && CountdownTimer.expired) {
                    CountdownTimer.start(CountdownTimer.duration);
                }
                return;
            }
        }
        // Otherwise any dialog is dropped and a new level is loaded from Utils.loadLevelJson,
        // which opens a new intro dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        loadProblem(Utils.loadLevelJson(context));
    }

    @Override
    public final void onPause() {
        // The expired flag is what onResume reads to restart the countdown; it is only saved and
        // set here when the countdown had not already expired.
        if (CountdownTimer.expired) {
            Function1 onTick = CountdownTimer.onTick;
        } else {
            // Remember the time left so the level can resume from it
            CountdownTimer.duration = CountdownTimer.endTime - System.currentTimeMillis();
            CountdownTimer.expired = true;
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Countdown callbacks that are still this screen's go with it, so later ticks and the
        // finish reach no destroyed activity; the countdown itself runs on for a new instance.
        if (CountdownTimer.onFinish instanceof GameActivityAction && ((GameActivityAction) CountdownTimer.onFinish).activity == this) {
            CountdownTimer.onTick = ResultHandler.IGNORE_LONG;
            CountdownTimer.onFinish = ConstantSupplier.NO_OP_9;
        }
    }

    /**
     * Throws any Throwable as if unchecked, relying on erased generics; it never returns a value.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
