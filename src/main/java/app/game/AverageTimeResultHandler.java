/*
 * Handles the JSON reply that carries a level's average time. It stores that average in a shared
 * LongRef and rates the player's time against it with HowFastGame.rateTime, playing a sound for
 * ratings 0 and 1. It then clears the shared busy flag and builds a LevelResult, adding its score
 * to the saved "userScore" preference with a floor of zero. After sending a score update through
 * NetworkClient, it appends the entry to game.results as the last step.
 */
package app.game;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import app.game2.MessageHelper;

import game.LevelResult;

import app.functions.ActionHandler;

import app.lang.VoidCallback;

import app.lang.KotlinChecks;

import kotlin.jvm.internal.Ref;


import core.VoidResult;

import app.callbacks.PreferencesHolder;

import app.remote.NetworkClient;

import xyz.fenrelia.hexagon.game.HowFastGame;
import xyz.fenrelia.hexagon.R;

public final class AverageTimeResultHandler extends VoidCallback implements ActionHandler {
    /**
     * Receives the server's average so every other holder of the same LongRef sees it after this
     * handler runs.
     */
    public final Ref.LongRef averageTimeRef;
    public final HowFastGame game;
    public final long startTime;
    /**
     * Cleared once the reply has been handled and the sound chosen.
     */
    public final Ref.BooleanRef busyRef;
    public final int levelIndex;

    public AverageTimeResultHandler(Ref.LongRef averageTimeRef2, HowFastGame howFastGame, long startTime, Ref.BooleanRef flagHolder, int levelIndex) {
        super(1);
        this.averageTimeRef = averageTimeRef2;
        this.game = howFastGame;
        this.startTime = startTime;
        this.busyRef = flagHolder;
        this.levelIndex = levelIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        try {
            JSONObject object = (JSONObject) obj;
            KotlinChecks.requireParam(object, "it");
            Log.i("HexagonGame", "Hasilnya: " + object.toString(5));
            // The average arrives as a double and is truncated toward zero: 1234.9 becomes 1234.
            long averageTime = (long) object.getDouble("averageTime");
            Ref.LongRef averageRef = this.averageTimeRef;
            averageRef.element = averageTime;
            long startTime = this.startTime;
            HowFastGame game = this.game;
            // A rating of 0 plays the success sound and 1 plays the solved sound; any other rating
            // plays nothing.
            int firstResult = HowFastGame.rateTime(game, startTime, averageTime);
            int score = 0;
            if (firstResult != 0) {
                if (firstResult == 1) {
                    MessageHelper.play(game.getSoundPlayer(), R.raw.sound_solved, 0, 0.0f, 6);
                }
            } else {
                MessageHelper.play(game.getSoundPlayer(), R.raw.sound_success, 0, 0.0f, 6);
            }
            busyRef.element = false;
            long averageTime1 = averageRef.element;
            long startTime1 = this.startTime;
            // Rates again from the value just stored in the ref to fill the LevelResult.
            int secondResult = HowFastGame.rateTime(game, startTime1, averageTime1);
            int levelIndex = this.levelIndex;
            LevelResult entry = new LevelResult(levelIndex, secondResult, startTime1, averageTime1);
            SharedPreferences prefs = PreferencesHolder.prefs;
            if (prefs != null) {
                // With no preferences store, the previous score counts as 0.
                i = prefs.getInt("userScore", 0);
            } else {
                i = 0;
            }
            int total = i + entry.score;
            // Negative totals are saved as 0: a saved 5 plus a result of -8 gives -3, so 0 is
            // written.
            if (total >= 0) {
                score = total;
            }
            SharedPreferences prefs1 = PreferencesHolder.prefs;
            if (prefs1 != null) {
                SharedPreferences.Editor editor = prefs1.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putInt("userScore", score);
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            String url = NetworkClient.baseUrl;
            // The reply callback passed here only null-checks its JSON argument.
            NetworkClient.updateScoreLevel(game, StoreResultLambda.JSON_CALLBACK);
            game.results.add(entry);
            return VoidResult.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws its argument as is; the unchecked cast to T lets a checked exception pass without a
     * throws clause, so the RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
