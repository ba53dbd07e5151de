package xyz.fenrelia.hexagon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import R2.DbReference;
import app.callbacks.PreferencesHolder;
import app.game.FirebaseRootProvider;
import app.game.GameState;
import app.game2.CountdownTimer;
import gameserver.GameServer;
import gameserver.Store;
import testing.Host;
import xyz.fenrelia.hexagon.R;

@RunWith(RobolectricTestRunner.class)
public class OneOnOneGameTest {
    private GameServer server;
    /**
     * Set up with 20 coins and score 30. The tests expect coin 30 and score 50 after a win, coin
     * 25 and score 40 after a tie, and coin 25, the five coins back, when no game is played.
     */
    private Store.User me;
    private long startedAt;
    private JSONObject problem;
    /**
     * The database root shared by the game and the tests; setUp empties it so that no game from an
     * earlier test stays.
     */
    private final DbReference db = (DbReference) FirebaseRootProvider.FIREBASE_ROOT_PROVIDER.invoke();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Store store = GameServer.store();
        // The 5 coins of the game are already paid on the home screen.
        me = store.putUser("me@mail.example", "Me", 20, 30, 0);
        problem = store.putProblem(new JSONObject().put("problem", "2|2|2|4|1|4|4").put("answers",
                new JSONArray().put("0,0,2,0,1,2,0,2,4")));
        // Animations move on with the clock only, so that what they show stays on screen for its time.
        ShadowChoreographer.setPaused(true);
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        PreferencesHolder.prefs.edit().clear().putString("userEmail", me.email).putString("userName", "Me")
                .putInt("userScore", 30).commit();
        db.setValue(null);
    }

    @After
    public void tearDown() {
        // A round still running keeps its timer thread; it must not tick into later tests.
        CountdownTimer.cancel();
        server.stop();
    }

    /** Runs the main looper, moving the clock on 100 ms at a time, until the condition holds (70 s at most). */
    private static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        // 700 steps of 100 ms cover 70 s of looper time. The 15 ms real sleep gives other threads
        // time, such as server replies and database callbacks, between steps.
        for (int i = 0; i < 700 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        // The condition is checked once more, so a condition that turns true on the last step
        // still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private OneOnOneGame start() {
        // The start time is taken before the activity is built; the cancel test measures its 59 s
        // from this point.
        startedAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(OneOnOneGame.class).setup().get();
    }

    /** Starts the game, which finds no open game and creates one. */
    private OneOnOneGame startAndWaitForTheGame() throws InterruptedException {
        OneOnOneGame game = start();
        // The game exists once the server holds it and the activity has its problem; the single
        // key must be this game's id.
        advanceUntil(() -> !GameServer.store().games.isEmpty() && game.problemJson != null);
        assertEquals(game.gameId, GameServer.store().games.keySet().iterator().next());
        assertEquals("Me", read(db.child(game.gameId).child("users").child("0").child("name")));
        return game;
    }

    /** The value at ref, as a listener of the database is told it. */
    private static Object read(DbReference ref) throws InterruptedException {
        // The reference itself marks "no answer yet", because null is a real result for a deleted
        // node.
        Object[] value = {ref};
        ref.addSingleListener(snapshot -> value[0] = snapshot.getValue());
        advanceUntil(() -> value[0] != ref);
        return value[0];
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares with any CharSequence, such as a spanned TextView text, without
        // converting it to a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> rival() {
        return Map.of("name", "Rival", "email", "rival@mail.example", "photoUrl", "", "movement", "");
    }

    private static int background(OneOnOneGame game, int x, int y) {
        // Compares which drawable resource a hex was given, because the drawable objects
        // themselves differ.
        return shadowOf(game.getHex(x, y).getBackground()).getCreatedFromResId();
    }

    /** The rival joins through the database; waits for the 6-second countdown, then the board and the 60-second round. */
    private DbReference rivalJoins(OneOnOneGame game) throws InterruptedException {
        DbReference rival = db.child(game.gameId).child("users").child("1");
        // Writing the rival under users/1 is how a second player joins; the game is expected to
        // set opponent and switch to PLAYING.
        rival.setValue(rival());
        advanceUntil(() -> game.opponent != null && game.state == GameState.PLAYING);
        // With the choreographer paused, the board's fade-in only moves on with looper time; alpha
        // 1 means it is fully shown.
        advanceUntil(() -> game.getBinding().board.scrollView.getAlpha() == 1f);
        return rival;
    }

    @Test
    public void opponentJoinsThroughTheDatabaseAndThePlayerWins() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        DbReference rival = rivalJoins(game);
        assertTrue(shows(game.getWindow().getDecorView(), game.getString(R.string.msg_hexagon)));
        // Leaving asks first; the player stays.
        game.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.duel_leave_playing), shadowOf(ask).getMessage().toString());
        // The negative button keeps the player in the round, so the moves below still count.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        game.getHex(0, 0).performClick();
        game.getHex(0, 1).performClick();
        rival.child("movement").setValue("1,0,1,1,0,2");
        // The rival's movement string is split into three entries; waiting for all three keeps the
        // check on hex (1, 1) deterministic.
        advanceUntil(() -> game.opponent.entries.size() == 3);
        game.getHex(0, 2).performClick();
        assertEquals("0,0,0,1,0,2", read(db.child(game.gameId).child("users").child("0").child("movement")));
        assertEquals(R.drawable.btn3, background(game, 0, 2));
        assertEquals(R.drawable.top_background, background(game, 1, 1));
        // The time the player records after finishing is asserted to be over 50 000.
        assertTrue((Long) read(db.child(game.gameId).child("users").child("0").child("time")) > 50_000);

        // The rival's time of 20 000 is lower, and the test expects the player to win: score 30 to
        // 50, coin 20 to 30.
        rival.child("time").setValue(20000L);
        advanceUntil(() -> game.state == GameState.END && me.score == 50);
        assertEquals(30, me.coin);
        assertTrue(shows(game.getWindow().getDecorView(), game.getString(R.string.msg_you_win)));
        advanceUntil(game::isFinishing);
    }

    @Test
    public void bothRunOutOfTimeAndTheRoundIsATie() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        rivalJoins(game).child("time").setValue(0L);
        // The round's 60 seconds are over.
        CountdownTimer.endTime = System.currentTimeMillis();
        advanceUntil(() -> game.state == GameState.END && me.score == 40);
        // Running out of time records 0 for the player too, so both times are 0 and the round is
        // expected to be a tie.
        assertEquals(0L, read(db.child(game.gameId).child("users").child("0").child("time")));
        assertEquals(25, me.coin);
        advanceUntil(game::isFinishing);
    }

    @Test
    public void thePlayerFinishesAndTheRivalRunsOutOfTime() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        DbReference rival = rivalJoins(game);
        game.getHex(0, 0).performClick();
        game.getHex(0, 1).performClick();
        game.getHex(0, 2).performClick();
        rival.child("time").setValue(0L);
        advanceUntil(() -> game.state == GameState.END && me.score == 50);
        assertEquals(30, me.coin);
        assertTrue(shows(game.getWindow().getDecorView(), game.getString(R.string.msg_you_win)));
    }

    @Test
    public void nobodyComesAndTheGameIsCancelled() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        // Just short of the 60 s wait; then on in steps, so that the server's replies come in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(startedAt + 59_000 - SystemClock.uptimeMillis()));
        // The server first marks the game as being cancelled; the screen message and finishing
        // come after it.
        advanceUntil(() -> "canceling".equals(GameServer.store().games.get(game.gameId).status));
        advanceUntil(() -> shows(game.getWindow().getDecorView(), game.getString(R.string.duel_no_opponent)));
        advanceUntil(game::isFinishing);
        assertEquals(25, me.coin);
    }

    @Test
    public void leavingWhileWaitingRefundsTheFiveCoins() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        game.getBinding().imageButton.performClick();
        advanceUntil(game::isFinishing);
        assertEquals(25, me.coin);
        // The button leaves before any rival joins: the server marks the game "left", refunds the
        // coins, and the game's database node is removed.
        assertEquals("left", GameServer.store().games.get(game.gameId).status);
        assertNull(read(db.child(game.gameId)));
    }

    @Test
    public void leavingDuringTheRoundStopsFollowingTheGame() throws Exception {
        OneOnOneGame game = startAndWaitForTheGame();
        DbReference rival = rivalJoins(game);
        game.getOnBackPressedDispatcher().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advanceUntil(game::isFinishing);
        rival.child("time").setValue(20000L);
        // One second of looper time gives any listener still attached a chance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // isReady stays false, so the rival's time write did not reach the game after it finished.
        assertFalse(game.opponent.isReady);
    }

    @Test
    public void joinsAnOpenGameAndClearsStaleOnes() throws Exception {
        // An open game with the rival as its only player, on the server and in the database, for
        // the player to join instead of creating one.
        GameServer.store().games.put("open", new Store.Game("open", "rival@mail.example", problem));
        long now = System.currentTimeMillis();
        db.child("open").setValue(Map.of("users", Map.of("0", rival()), "lastTimeAccessed", now));
        // The stale game was last accessed 660 000 ms (11 minutes) ago, while the open one was
        // accessed now. Starting is expected to delete the stale node.
        db.child("stale").setValue(Map.of("users", Map.of("0", rival()), "lastTimeAccessed", now - 660_000));
        OneOnOneGame game = start();
        advanceUntil(() -> game.state == GameState.PLAYING && game.opponent != null);
        assertEquals("Rival", game.opponent.name);
        // Joining writes the player into the open game's second slot, users/1.
        assertEquals("Me", read(db.child("open").child("users").child("1").child("name")));
        assertNull(read(db.child("stale")));
    }
}
