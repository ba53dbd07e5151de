package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Test host helpers: the game-server stand-in with the app pointed at it, and waiting on the main looper. */
public final class Host {
    private Host() {
    }

    /** Starts a fresh game-server stand-in and points the app at it (stop it in @After). */
    public static GameServer startServer() throws Exception {
        GameServer server = GameServer.start();
        // Set before any activity starts, so its requests go to this server.
        System.setProperty("hexagon.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper (Volley replies, posted work, timers up to now) until the condition holds, or fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The paused main looper runs queued work only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // Sleeping gives work on other threads, such as network replies, time to arrive
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
