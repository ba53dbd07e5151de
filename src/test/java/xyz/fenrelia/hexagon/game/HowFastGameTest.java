package xyz.fenrelia.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.airbnb.lottie.LottieAnimationView;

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
        // The game reads the signed-in player from the "Preferences" file, so it must agree with
        // the user stored on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putString("userEmail", "ana@example.com").putString("userName", "Ana").putInt("userScore", 10).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void twoLevelsRatedThenSummary() throws Exception {
        // No problem is stored: the fresh server makes each level's board.
        store.times.put(2, new ArrayList<>(List.of(3_600_000L))); // others took an hour: fast
        // Others' times per board edge size pick the rating: past times of an hour make the player
        // "Fast!", while a past time of zero makes them "Slower".
        store.times.put(3, new ArrayList<>(List.of(0L))); // others took no time: slow
        HowFastGame game = Robolectric.buildActivity(HowFastGame.class).setup().get();

        solveLevel(game, 2, "Fast!");
        int sound = R.raw.sound_success;
        // The SoundPool shadow plays a sound only after it is told the resource has loaded.
        shadowOf(game.getSoundPlayer().soundPool).notifyResourceLoaded(sound, true);
        assertTrue(shadowOf(game.getSoundPlayer().soundPool).wasResourcePlayed(sound));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // next level
        solveLevel(game, 3, "Slower");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // stop

        // The summary is a plain Dialog, so waiting until the latest dialog is no longer an
        // AlertDialog means the rating dialog has given way to it.
        Host.until(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog summary = ShadowDialog.getLatestDialog();
        List<String> rows = texts(summary.findViewById(R.id.result_entries));
        assertTrue(summary.findViewById(R.id.text_name).getWidth() > 0); // the dialog is wide enough for the name
        // The player's time is appended after the seeded one, so get(1) is this run's time. The
        // level scores are +4 and -3.
        assertTrue(rows.containsAll(List.of(Formatter.formatTime(store.times.get(2).get(1)), Formatter.formatTime(store.times.get(3).get(1)),
                Formatter.formatScore(4), Formatter.formatScore(-3))));
        // The server applies both level scores in the background: 10 + 4 - 3 = 11.
        Host.until(() -> store.users.get("ana@example.com").score == 10 + 4 - 3);
        summary.findViewById(R.id.button_share).performClick(); // shares the summary's picture and closes it
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());
        Host.until(game::isFinishing); // closing ends the run (no review prompt with so few levels)
    }

    /** Waits for the go dialog of this edge size, starts the stopwatch, taps the first answer and waits for the rating. */
    private void solveLevel(HowFastGame game, int size, String rating) {
        // A board of edge size n has 2n - 1 rows, for example 3 for size 2 and 5 for size 3.
        // Checking this makes sure the next level's problem has been loaded.
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && game.problem.size() == 2 * size - 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time let the stopwatch start before the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<Triple<Integer, Integer, Integer>> path = game.answers.get(0);
        for (Triple<Integer, Integer, Integer> cell : path) {
            game.getHex(cell.getFirst(), cell.getSecond()).performClick();
        }
        // A tap shows the sum so far: the last one, the sum of the cells before it.
        int sumBeforeLast = path.subList(0, path.size() - 1).stream().mapToInt(Triple::getThird).sum();
        assertTrue(texts(game.findViewById(android.R.id.content)).contains(Formatter.formatScore(sumBeforeLast)));
        // The rating comes only after the overlay animation and the server's average, so each poll
        // shows the overlays again and moves the clock 500 ms.
        Host.until(() -> {
            playOverlays(game.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the overlay plays until the average arrives
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith(rating);
        });
    }

    /** Robolectric's windows stay "not visible", so Lottie would hold its animations: show their drawables. */
    private static void playOverlays(View view) {
        if (view instanceof LottieAnimationView) {
            ((LottieAnimationView) view).getDrawable().setVisible(true, false);
        }
        // Recurses so that overlays nested at any depth get their drawable shown.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            playOverlays(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Collects the text of every TextView under view, depth first, including hidden ones.
     */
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
        // With no server, the game cannot load a problem; it is expected to finish and show
        // msg_payment_cancelled as a toast.
        server.stop();
        HowFastGame game = Robolectric.buildActivity(HowFastGame.class).setup().get();
        Host.until(game::isFinishing);
        assertEquals(game.getString(R.string.msg_payment_cancelled), ShadowToast.getTextOfLatestToast());
    }
}
