/*
 * Plays a weekly competition made of several levels read from the "jsonGame" intent extra, keeping
 * running totals of path cost and length across them. onCreate reads the week number, the optional
 * starting time and the "data" level array, picks the back-press handler by whether
 * "finishingTime" is present, and shows a rewarded ad. Each finished level goes to initViews,
 * which adds its selection to the totals and calls nextLevel. nextLevel loads the level at
 * dataIndex or, after the last one, stops the stopwatch and posts email, week, finishing time and
 * totals to the server. The stopwatch is also stopped in onDestroy.
 */
package xyz.fenrelia.hexagon.game;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import weekly.WeeklyBinding;

import app.callbacks.PreferencesHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.FlagAccessorLambda;
import app.game.GameBoardActivity;
import app.game.LevelCallback;
import app.game.LevelClickAdapter;
import app.game.FirebaseRootProvider;
import app.game.StartCallback;
import app.game.StoreResultLambda;

import app.game2.MessageHelper;
import app.game2.SpeechManager;
import app.game2.Stopwatch;

import app.ui.LifecycleHelper;

import app.remote.LoggingCallback;
import app.remote.NetworkClient;

import app.ads.AdManager;
import ui.OverlayBinding;

import app.board.ActionEvent;

import app.format.Formatter;
import xyz.fenrelia.hexagon.R;

public final class WeeklyCompetitionGame extends GameBoardActivity {
    public static final int STABLE = 0;
    public WeeklyBinding binding;
    /**
     * Sums over finished levels only; buildBoard adds the current selection when displaying them.
     */
    public int totalCost;
    public int totalLength;
    public JSONArray levelData;
    /**
     * Null when the extra has no startingTime.
     */
    public Long startingTime;
    /**
     * Index of the next level in levelData; it equals the array length once every level has been
     * loaded.
     */
    public int dataIndex;
    public final Stopwatch stopwatch;
    public int weekNumber;
    public final ArrayList<Long> timestamps;
    public Lambda onResult;

    public WeeklyCompetitionGame() {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.finishHandler = FirebaseRootProvider.NOOP_INSTANCE_2;
        // Both handlers are set before the field is assigned; elapsed time goes to StartCallback
        // variant 4.
        stopwatch.elapsedHandler = new StartCallback(this, 4);
        this.stopwatch = stopwatch;
        // Stays -1 unless the extra supplies "week".
        weekNumber = -1;
        timestamps = CollectionsKt.arrayListOf(new Long[]{0L});
        onResult = StoreResultLambda.HEX_CALLBACK_4;
        new ArrayList<>();
    }

    @Override
    public final void initViews() {
        // Totals are added before nextLevel, so the submitted values include this level.
        totalCost += sumCells(selected);
        totalLength += selected.size();
        nextLevel();
    }

    @Override
    public final void buildBoard() {
        // Shown values are the totals plus the current selection: totals of 12 and 40 with 3 cells
        // summing 9 show length 15 and cost 49.
        Integer[] values = new Integer[2];
        values[0] = selected.size() + totalLength;
        values[1] = sumCells(selected) + totalCost;
        List valueList = CollectionsKt.listOf(values);

        int length = ((Number) valueList.get(0)).intValue(), cost = ((Number) valueList.get(1)).intValue();

        ((TextView) getBinding().costText).setText(Formatter.formatNumber(cost));
        ((TextView) getBinding().lengthText).setText(Formatter.formatNumber(length));

        Log.i("HexagonGame", "Update Movement: " + cost + ", " + length);
    }

    @Override
    public final void onHexClicked(ActionEvent event) {
        GameBoardActivity.showDefaultToast(this, Formatter.formatScore(sumCells(selected)));
        ((Function1) onResult).invoke(event);
    }

    @Override
    public final void loadProblem(JSONObject json) {
        super.loadProblem(json);

        // Hexes are laid out in the overlay container after the superclass load.
        layoutHexes((FrameLayout) ((OverlayBinding) getBinding().toolbar).container);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = WeeklyBinding.inflate(getLayoutInflater());

            setContentView((FrameLayout) getBinding().root);

            // Preferences are set up before anything here reads them.
            PreferencesHolder.init(this);

            //Kita tampung dulu datanya
            String data = getIntent().getStringExtra("jsonGame");

            // Without the extra, only the timer text and the click listeners below are set.
            if (data != null) {
                JSONObject json = new JSONObject(data);

                // The flag is true while the ad is requested and goes back to false once setup
                // finishes; FlagAccessorLambda variant 3 shares it.
                BooleanRef rewardedShown = new BooleanRef();
                rewardedShown.element = true;
                // StartCallback variant 0 handles back presses when finishingTime is present,
                // variant 1 otherwise.
                if (json.has("finishingTime"))
                    LifecycleHelper.observe(getOnBackPressedDispatcher(), new StartCallback(this, 0));
                else LifecycleHelper.observe(getOnBackPressedDispatcher(),
                        new StartCallback(this, 1));

                AdManager.showRewarded(this, R.raw.lottie_weekly,
                        new FlagAccessorLambda(rewardedShown, 3),
                        new LevelCallback(this, 5));
                Log.i("HexagonGame", json.toString(5));

                ((TextView) getBinding().titleText).setText(getString(R.string.weekly_title));
                weekNumber = json.getInt("week");

                startingTime = json.has("startingTime") ? Long.valueOf(json.getLong("startingTime")) : null;
                levelData = json.getJSONArray("data");

                json.has("finishingTime");
                rewardedShown.element = false;
            }
            ((TextView) getBinding().timeText).setText(Formatter.formatTotal(0));

            ((ImageView) getBinding().backButton).setOnClickListener(new LevelClickAdapter(this, 0));
            firstLayout = true;
            ((TextView) getBinding().titleText).setOnClickListener(new LevelClickAdapter(this, 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads the next level, or submits the weekly result once every level is done.
     */
    public final void nextLevel() {
        try {
            // Each call loads one level, so with 3 levels the first three calls use indices 0, 1
            // and 2 and the fourth submits.
            if (dataIndex < levelData.length()) {
                JSONObject json = levelData.getJSONObject(dataIndex);

                loadProblem(json);
                buildBoard();
                // The index moves only after the load and board refresh have both succeeded.
                dataIndex++;
            } else {
                // The stopwatch time is the finishingTime sent to the server.
                long time = stopwatch.stop();

                String baseUrl = NetworkClient.baseUrl;
                int week = weekNumber;
                int cost = totalCost;
                int length = totalLength;
                // Preferences are set up again before the email is read.
                PreferencesHolder.init(this);
                JSONObject result = new JSONObject().put("email", PreferencesHolder.getEmail())
                        .put("week", week)
                        .put("finishingTime", time)
                        .put("totalCost", cost)
                        .put("totalLength", length);
                NetworkClient.postJson(this,
                        "https://game-server.example/api/finish.weekly.php",
                        result,
                        LoggingCallback.ignoreCallback4,
                        LoggingCallback.ignoreCallback5);
                // Marks the run done and empties the selection after the result is posted.
                selectedDone = true;
                MessageHelper.showWithDefaults(getMessageHelper(), R.raw.sound_success, 0, 0.0F, 6);
                Log.i("HexagonGame", "Selesai dengan total Cost: " + totalCost + ", dan total Length: " + totalLength);
                selected.clear();
                AdManager.showInterstitial(this, new LevelCallback(this, 6));

                Log.i("HexagonGame", "Total waktu yang dibutuhkan adalah " + Formatter.formatDuration(time, this) + ".");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SpeechManager speechManager = SpeechManager.instance;
        SpeechManager.stop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The stopwatch stops with the screen even when no result was posted.
        stopwatch.stop();
    }

    public final WeeklyBinding getBinding() {
        WeeklyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
