/*
 * Runs one of two actions on a OneOnOneGame, chosen by kind. Kind 0 posts a status change for the
 * current game id and the stored user email, from "waiting" to "canceling". Its reply goes to a
 * LoggingCallback and to a ChainedCallback wrapping GameCallbacks kind 7. Any other kind calls
 * leaveGame directly.
 */
package app.game;

import org.json.JSONObject;

import app.remote.NetworkClient;

import app.remote.LoggingCallback;

import app.remote.ChainedCallback;

import app.callbacks.PreferencesHolder;

import app.lang.KotlinChecks;

import xyz.fenrelia.hexagon.game.OneOnOneGame;

public final class CancelGameRunnable implements Runnable {
    public final int kind;
    public final OneOnOneGame game;

    public CancelGameRunnable(OneOnOneGame oneOnOneGame, int i) {
        this.kind = i;
        this.game = oneOnOneGame;
    }

    @Override
    public final void run() {
        try {
            OneOnOneGame game = this.game;
            switch (this.kind) {
                case 0:
                    int mode = OneOnOneGame.INITIAL_INDEX;
                    KotlinChecks.requireParam(game, "this$0");
                    String url = NetworkClient.baseUrl;
                    String id = game.gameId;
                    GameCallbacks callback = new GameCallbacks(game, 7);
                    KotlinChecks.requireParam(id, "id");
                    // PreferencesHolder is initialised with the game before the email for the
                    // payload is read.
                    PreferencesHolder.init(game);
                    // The payload names both the previous status and the new one, alongside the
                    // user's email and the game id.
                    JSONObject object = new JSONObject().put("email", PreferencesHolder.getEmail()).put("id", id).put("status", "canceling").put("previousStatus", "waiting");
                    KotlinChecks.requireNonNull(object);
                    // Response handling is split between a LoggingCallback and a ChainedCallback
                    // that wraps the GameCallbacks built above.
                    NetworkClient.postJson(game, "https://game-server.example/api/update.status.game.php", object, new LoggingCallback(1, 21), new ChainedCallback(callback, 2));
                    return;
                default:
                    int modeValue = OneOnOneGame.INITIAL_INDEX;
                    KotlinChecks.requireParam(game, "this$0");
                    game.leaveGame();
                    return;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions are rethrown unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
