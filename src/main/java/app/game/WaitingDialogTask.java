/*
 * Three no-argument steps of the one-on-one join flow for a OneOnOneGame and its waiting dialog,
 * chosen by kind. Kind 1 begins the flow: it posts the player's email to the join endpoint,
 * sending failures to GameCallbacks kind 3 and the reply to JoinGameCallbacks kind 1. Kind 0 stops
 * the waiting sound and starts the game. Any other kind removes the waiting dialog's content view
 * from the game's root layout.
 */
package app.game;

import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONObject;

import bindings.GameBinding2;
import app.collections.ConsumerAdapter;
import app.callbacks.PreferencesHolder;
import app.remote.NetworkClient;
import app.holders.DialogHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.game.OneOnOneGame;

public final class WaitingDialogTask extends Lambda implements Function0 {
    public final int kind;
    public final OneOnOneGame game;
    public final DialogHolder waitingHolder;

    public WaitingDialogTask(OneOnOneGame game, DialogHolder waitingHolder, int kind) {
        super(0);
        this.kind = kind;
        this.game = game;
        this.waitingHolder = waitingHolder;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            DialogHolder dialogHolder = this.waitingHolder;
            OneOnOneGame game = this.game;
            switch (kind) {
                case 0:
                    game.getSoundPlayer().stop();
                    OneOnOneGame.startGame(game, dialogHolder);
                    return unit;
                case 1: {
                    GameCallbacks gameCallbacks = new GameCallbacks(game, 3);
                    JoinGameCallbacks joinGameCallbacks = new JoinGameCallbacks(game, dialogHolder, 1);
                    Intrinsics.checkNotNullParameter(game, "context");
                    // Preferences are initialised from the game before the email is read, because
                    // the request body is built from them.
                    PreferencesHolder.init(game);
                    JSONObject put = new JSONObject().put("email", PreferencesHolder.getEmail());
                    Intrinsics.checkNotNull(put);
                    NetworkClient.postJson(game, "https://games.example/api/join.game.php", put, new ConsumerAdapter(gameCallbacks, 26), new ConsumerAdapter(joinGameCallbacks, 27));
                    return unit;
                }
                default: {
                    Log.d("HexagonGame", "fade effect!");
                    GameBinding2 gameBinding2 = game.getBinding();
                    // content must be the ConstraintLayout that was added to the root; a view of
                    // another type throws ClassCastException.
                    gameBinding2.root.removeView((ConstraintLayout) dialogHolder.content);
                    Log.d("HexagonGame", "remove waiting dialog!");
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
