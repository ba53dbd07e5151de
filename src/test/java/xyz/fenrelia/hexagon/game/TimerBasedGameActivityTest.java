package xyz.fenrelia.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import app.callbacks.PreferencesHolder;
import app.game2.CountdownTimer;
import gameserver.GameServer;
import gameserver.Store;
import testing.Host;
import xyz.fenrelia.hexagon.R;

// The countdown and the game actions (app.game, app.game2) read Robolectric's clock, which moves
// only when the test moves it.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.game")
public class TimerBasedGameActivityTest {
    private GameServer server;
    private Store store;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The countdown's 30 s run out only as fast as the test moves this clock.
        ShadowChoreographer.setPaused(true); // animation frames do not move the clock
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("ana@example.com", "Ana", 0, 10, 0);
        PreferencesHolder.prefs = PreferencesHolder.preferences = null; // a fresh install in each test
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("userEmail", "ana@example.com").putString("userName", "Ana").putInt("userScore", 10).commit();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so each test stops it here.
        server.stop();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idleFor(long millis) {
        // Runs the main-looper tasks that fall due within millis and moves Robolectric's clock by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses OK on the latest dialog; its message runs after the next frame. */
    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(20);
    }

    /** Moves the clock to the given time before the countdown's end. */
    private static void clockAt(long millisLeft) {
        // If the end is 20 000 ms away and millisLeft is 12 500, this idles 7 500 ms.
        idleFor(CountdownTimer.endTime - ShadowSystem.currentTimeMillis() - millisLeft);
    }

    @Test
    public void solvesTheFallbackLevel() throws Exception {
        TimerBasedGameActivity game = Robolectric.buildActivity(TimerBasedGameActivity.class).setup().get();
        // no stored level: the built-in one, rows [2,2] [2,4,1] [4,4], answer (1,0)=2 (2,1)=1 (1,2)=4
        assertEquals(List.of(List.of(2, 2), List.of(2, 4, 1), List.of(4, 4)), game.problem);
        assertEquals("Level 1", game.getBinding().levelText.getText().toString());
        // the next level is asked for (level 0: size 2, values 0..3) and levels are generated and stored
        Host.until(() -> store.posted("store.problem").size() >= 3);
        assertEquals("{\"size\":2,\"min\":0,\"max\":3}", store.posted("get.problem").get(0).toString());
        // Closes the dialog shown when the level opens, before the clock is moved.
        ok();
        // With 12.5 s left, the score below counts 12 whole seconds.
        clockAt(12_500);
        game.getHex(1, 0).performClick();
        game.getHex(2, 1).performClick();
        game.getHex(1, 2).performClick();
        // 10 + target 7 + 12 seconds left + length 3; the level goes up; both reach the server
        assertEquals(32, prefs.getInt("userScore", 0));
        assertEquals(1, prefs.getInt("currentLevel", 0));
        // The prefs are set by the clicks themselves, but the server's copy arrives later, so it
        // is waited for.
        Host.until(() -> store.users.get("ana@example.com").score == 32 && store.users.get("ana@example.com").level == 1);
        // the result dialog (close, finish, next): the scored board, the answer and the player's path
        Host.until(() -> {
            // Each poll moves the clock 100 ms so the dialog's delayed steps can run; a visibility
            // of 0 is View.VISIBLE.
            idleFor(100);
            return dialog().isShowing() && dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == 0;
        });
        assertEquals(game.getString(R.string.level_done_message), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        // no stored next level: the built-in next one
        assertEquals(List.of(List.of(15, 16), List.of(15, 10, 9), List.of(18, 19)), game.problem);
        assertEquals("Level 2", game.getBinding().levelText.getText().toString());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void runsOutOfTime() throws Exception {
        // The seven cells of an edge-2 board are read row by row (2, 3, 2), giving the rows
        // asserted below. The answer is (x, y, value) triples: (0,0)=1, (1,1)=1, (0,2)=1.
        prefs.edit().putString("currentLevelData", "{\"size\":2,\"min\":1,\"max\":9,\"ansLength\":3,"
                + "\"problem\":\"1|9|9|1|9|9|1\",\"answers\":[\"0,0,1,1,1,1,0,2,1\"]}").commit();
        TimerBasedGameActivity game = Robolectric.buildActivity(TimerBasedGameActivity.class).setup().get();
        assertEquals(List.of(List.of(1, 9), List.of(9, 1, 9), List.of(9, 1)), game.problem);
        ok();
        TextView timer = game.getBinding().timerText;
        // The countdown is 30 s long (5 s in is 25 left), and each step leaves a whole number of
        // seconds, from 29 down to 1.
        for (int left = 29; left > 0; left--) {
            clockAt(left * 1000L);
            String shown = String.format("00:%02d", left);
            // The label follows the clock on a later tick, so it is waited for.
            Host.until(() -> timer.getText().toString().equals(shown));
            // the hint is on from 5 seconds in until 10 seconds are left
            assertEquals(shown, left <= 25 && left > 10, game.getBinding().submitButton.isEnabled());
        }
        clockAt(0);
        Host.until(() -> timer.getText().toString().equals("00:00"));
        // Running out costs 1 point, taking the score from 10 to 9.
        assertEquals(9, prefs.getInt("userScore", 0));
        Host.until(() -> store.users.get("ana@example.com").score == 9);
        // OK reloads the level
        Host.until(() -> dialog().isShowing());
        ok();
        assertTrue(dialog().isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void pauseOffersGivingUpAndQuitCloses() {
        TimerBasedGameActivity game = Robolectric.buildActivity(TimerBasedGameActivity.class).setup().get();
        ok();
        // With 5.5 s left, 5 whole seconds count, so giving up costs 6 and the score falls from 10
        // to 4.
        clockAt(5_500);
        game.getBinding().pauseButton.performClick();
        // giving up costs the seconds left + 1 (at most the score); OK gives up and shows the answers
        assertEquals(game.getString(R.string.pause_message, 6), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        assertEquals(4, prefs.getInt("userScore", 0));
        assertEquals(game.getString(xyz.fenrelia.hexagon.R.string.label_result), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        game.getBinding().quitButton.performClick();
        assertTrue(game.isFinishing());
    }
}
