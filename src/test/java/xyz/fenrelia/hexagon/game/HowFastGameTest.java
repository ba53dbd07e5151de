package xyz.fenrelia.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.format.Formatter;
import gameserver.GameServer;
import gameserver.Store;
import kotlin.Triple;
import testing.Host;
import xyz.fenrelia.hexagon.R;

@RunWith(RobolectricTestRunner.class)
public class HowFastGameTest {
    private GameServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("ana@example.com", "Ana", 0, 10, 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putString("userEmail", "ana@example.com").putString("userName", "Ana").putInt("userScore", 10).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void twoLevelsRatedThenSummary() throws Exception {
        // edge 2: rows [1,2] [3,4,5] [6,7]; edge 3: the left edge of 2s is the answer
        store.putProblem(new JSONObject().put("problem", "1|2|3|4|5|6|7").put("answers", new JSONArray().put("0,0,1,0,1,3,0,2,6")));
        store.putProblem(new JSONObject().put("problem", "2|9|9|2|9|9|9|2|9|9|9|9|2|9|9|9|2|9|9")
                .put("answers", new JSONArray().put("0,0,2,0,1,2,0,2,2,0,3,2,0,4,2")));
        store.times.put(2, new ArrayList<>(List.of(3_600_000L))); // others took an hour: fast
        store.times.put(3, new ArrayList<>(List.of(0L))); // others took no time: slow
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100)); // fewer frames of the overlays' animations
        HowFastGame game = Robolectric.buildActivity(HowFastGame.class).setup().get();
        // Robolectric leaves the window "not visible", so Lottie would never play its overlays
        ReflectionHelpers.callInstanceMethod(game.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));

        solveLevel(game, 2, "Fast!");
        assertTrue(texts(game.findViewById(android.R.id.content)).contains(Formatter.formatScore(1 + 3))); // sum before the last tap
        int sound = R.raw.sound_success;
        shadowOf(game.getSoundPlayer().soundPool).notifyResourceLoaded(sound, true);
        assertTrue(shadowOf(game.getSoundPlayer().soundPool).wasResourcePlayed(sound));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // next level
        solveLevel(game, 3, "Slower");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // stop

        Dialog summary = ShadowDialog.getLatestDialog();
        List<String> rows = texts(summary.findViewById(R.id.result_entries));
        assertTrue(rows.containsAll(List.of(Formatter.formatTime(store.times.get(2).get(1)), Formatter.formatTime(store.times.get(3).get(1)),
                Formatter.formatScore(4), Formatter.formatScore(-3))));
        Host.until(() -> store.users.get("ana@example.com").score == 10 + 4 - 3);
        summary.findViewById(R.id.button_ok).performClick();
        assertTrue(game.isFinishing());
    }

    /** Waits for the go dialog of this edge size, starts the stopwatch, taps the first answer and waits for the rating. */
    private void solveLevel(HowFastGame game, int size, String rating) {
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && game.problem.size() == 2 * size - 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Triple<Integer, Integer, Integer> cell : game.answers.get(0)) {
            game.getHex(cell.getFirst(), cell.getSecond()).performClick();
        }
        Host.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the overlay plays until the average arrives
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith(rating);
        });
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void noProblemEndsTheRun() {
        server.stop();
        HowFastGame game = Robolectric.buildActivity(HowFastGame.class).setup().get();
        Host.until(game::isFinishing);
        assertEquals(game.getString(R.string.msg_payment_cancelled), ShadowToast.getTextOfLatestToast());
    }
}
