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
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.PreferencesHolder;
import gameserver.GameServer;
import gameserver.Store;
import testing.Host;

// The countdown's clock reads (app.game2) run on Robolectric's clock, so idleFor moves the timer.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.game2")
public class TimerBasedGameActivityTest {
    private GameServer server;
    private Store store;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("ana@example.com", "Ana", 0, 10, 0);
        PreferencesHolder.prefs = PreferencesHolder.preferences = null; // a fresh install for each test
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("userEmail", "ana@example.com").putString("userName", "Ana").putInt("userScore", 10).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** OK on the intro dialog starts the level at the clock's present time. */
    private static void start() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: pending layouts hold messages back
        System.out.println("DBG before click " + android.os.SystemClock.uptimeMillis() + " vsync " + org.robolectric.shadows.ShadowChoreographer.getNextVsyncTime() + " delay " + org.robolectric.shadows.ShadowChoreographer.getFrameDelay() + " paused " + org.robolectric.shadows.ShadowChoreographer.isPaused());
        Looper.getMainLooper().dump(new android.util.PrintStreamPrinter(System.out), "DBG ");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        System.out.println("DBG after click");
        Looper.getMainLooper().dump(new android.util.PrintStreamPrinter(System.out), "DBG ");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void solvesTheFallbackLevel() throws Exception {
        TimerBasedGameActivity game = Robolectric.buildActivity(TimerBasedGameActivity.class).setup().get();
        // no stored level: the built-in one, rows [2,2] [2,4,1] [4,4], answer (1,0)=2 (2,1)=1 (1,2)=4
        assertEquals(List.of(List.of(2, 2), List.of(2, 4, 1), List.of(4, 4)), game.problem);
        assertEquals("Level 1", game.getBinding().levelText.getText().toString());
        start();
        idle(2);
        game.getHex(1, 0).performClick();
        game.getHex(2, 1).performClick();
        game.getHex(1, 2).performClick();
        // target 7 + 28 seconds left + length 3 on top of 10; the level goes up and both reach the server
        assertEquals(48, prefs.getInt("userScore", 0));
        assertEquals(1, prefs.getInt("currentLevel", 0));
        Host.until(() -> store.users.get("ana@example.com").score == 48 && store.users.get("ana@example.com").level == 1);
        // the result dialog: the scored board, the answer, the player's path; OK is the next level
        Host.until(() -> {
            idle(1);
            return dialog().isShowing() && dialog().getButton(AlertDialog.BUTTON_NEGATIVE) != null;
        });
        assertEquals(game.getString(2131951718), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        android.widget.Button b = dialog().getButton(AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        // no stored next level: the built-in next one
        assertEquals(List.of(List.of(15, 16), List.of(15, 10, 9), List.of(18, 19)), game.problem);
        assertEquals("Level 2", game.getBinding().levelText.getText().toString());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void runsOutOfTime() throws Exception {
        prefs.edit().putString("currentLevelData", "{\"size\":2,\"min\":1,\"max\":9,\"ansLength\":3,"
                + "\"problem\":\"1|9|9|1|9|9|1\",\"answers\":[\"0,0,1,1,1,1,0,2,1\"]}").commit();
        TimerBasedGameActivity game = Robolectric.buildActivity(TimerBasedGameActivity.class).setup().get();
        assertEquals(List.of(List.of(1, 9), List.of(9, 1, 9), List.of(9, 1)), game.problem);
        start();
        TextView timer = game.getBinding().timerText;
        for (int left = 29; left > 0; left--) {
            idle(1);
            String shown = String.format("00:%02d", left);
            Host.until(() -> timer.getText().toString().equals(shown));
            // the hint is on from 5 seconds in until 10 seconds are left
            assertEquals(shown, left <= 25 && left > 10, game.getBinding().submitButton.isEnabled());
        }
        idle(1);
        Host.until(() -> timer.getText().toString().equals("00:00"));
        assertEquals(9, prefs.getInt("userScore", 0));
        Host.until(() -> store.users.get("ana@example.com").score == 9);
        // OK reloads the level
        Host.until(() -> dialog().isShowing());
        android.widget.Button b = dialog().getButton(AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog().isShowing());
        assertFalse(game.isFinishing());
    }
}
