/*
 * Plays one weekly competition end to end against a local game server started for each test: the
 * server's Store holds the player and a two-level week 1, the home screen's weekly button opens
 * the game, and the test solves both levels by tapping their answer paths. It then reads from the
 * same Store the totals the game posted, and opens the weekly summary to check that it lists one
 * result. Both the app and the assertions go through that shared Store.
 */
package xyz.fenrelia.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.callbacks.PreferencesHolder;
import gameserver.GameServer;
import gameserver.Store;
import testing.Host;
import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.HomeActivity;
import xyz.fenrelia.hexagon.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeeklyCompetitionGameTest {
    private static final String EMAIL = "player@mail.example";
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // The user must exist on the server before any activity starts, since the home screen asks
        // the server for the weekly data.
        GameServer.store().putUser(EMAIL, "Player", 10, 5, 2);
        // As the launcher (MainActivity) does before it opens the home screen.
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        // commit writes at once, so the activities built next already find the player's email.
        PreferencesHolder.prefs.edit().putString("userEmail", EMAIL).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An edge-2 board and its one answer path, cells (x, y, value). */
    private static JSONObject level(String cells, String answer) throws Exception {
        // Example: the answer "0,0,1,0,1,3,0,2,6" is the cells (0,0)=1, (0,1)=3 and (0,2)=6.
        return new JSONObject().put("problem", cells).put("answers", new JSONArray().put(answer));
    }

    @Test
    public void weeklyRunPostsTotalsAndSummaryListsIt() throws Exception {
        Store store = GameServer.store();
        store.setWeek(1, level("1|2|3|4|5|6|7", "0,0,1,0,1,3,0,2,6"), level("5|1|4|2|3|9|8", "1,0,1,1,1,2,1,2,8"));
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ViewGroup buttons = home.getWeeklyContainer();
        // The container fills in the background, so the test polls until it is enabled and has at
        // least one button.
        Host.until(() -> buttons.isEnabled() && buttons.getChildCount() > 0);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        WeeklyCompetitionGame game = Robolectric.buildActivity(WeeklyCompetitionGame.class, started).setup().get();
        // The intro animation (2 s, loaded in the background) plays once; then the first level and the stopwatch start.
        for (int i = 0; i < 100 && game.dataIndex == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(game.dataIndex == 1 && game.stopwatch.running);
        // Back during a counted run asks first; No stays.
        game.getBinding().backButton.performClick();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.weekly_leave), shadowOf(leave).getMessage().toString());
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(game.isFinishing());
        // Each path is the cells of one level's answer, tapped in answer order; finishing the
        // first path moves the game on to the second level.
        int[][][] paths = {{{0, 0}, {0, 1}, {0, 2}}, {{1, 0}, {1, 1}, {1, 2}}};
        for (int[][] path : paths) {
            for (int[] cell : path) {
                game.getHex(cell[0], cell[1]).performClick();
            }
        }
        // Only after the second level is solved does the game post its result and close, so the
        // test waits for both.
        Host.until(() -> !store.posted("finish.weekly").isEmpty() && game.isFinishing());
        Store.Result result = store.results.get(1).get(EMAIL);
        // Each total adds up the answer values: 1+3+6 = 10 for the first level and 1+2+8 = 11 for
        // the second, over 3+3 = 6 cells.
        assertEquals(10 + 11, result.totalCost);
        assertEquals(6, result.totalLength);
        // The shadow SoundPool must be told that the success sound has loaded before the test asks
        // whether it was played.
        shadowOf(game.getSoundPlayer().soundPool).notifyResourceLoaded(R.raw.sound_success, true);
        assertTrue(shadowOf(game.getSoundPlayer().soundPool).wasResourcePlayed(R.raw.sound_success));

        HomeActivity summary = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("type", "weekly").putExtra("week", 1)).setup().get();
        // The summary fills its list from the server in the background, so the adapter can be null
        // at first.
        Host.until(() -> summary.binding.recycler.getAdapter() != null);
        assertEquals(1, summary.binding.recycler.getAdapter().getItemCount());
    }
}
