package F0;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.functions.Function0;

import R2.DbQuery;
import app.ads.AdManager;
import app.game.GameCallbacks;
import app.game.Opponent;
import app.game2.ConstantSupplier;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

/**
 * One-on-one listeners on the players' node, chosen by kind:
 * 18 reads the opponent's node once (users/{other}): the opponent's name, e-mail and photo, whose
 * avatar is shown;
 * 29 waits on a created game's users node until the opponent has joined, then stops listening,
 * reads the opponent, follows its moves and runs the start task.
 */
public final class ValueListener implements ValueEventListener {
    public final int kind;
    public final OneOnOneGame game;
    public final DbQuery query;
    public final Function0 task;

    public ValueListener(int kind, OneOnOneGame game, DbQuery query) {
        this.kind = kind;
        this.game = game;
        this.query = query;
        this.task = null;
    }

    public ValueListener(Function0 task, OneOnOneGame game, DbQuery query, int kind) {
        this.kind = kind;
        this.game = game;
        this.query = query;
        this.task = task;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        OneOnOneGame game = this.game;
        switch (this.kind) {
            case 18: {
                Object email = snapshot.child("email").getValue();
                // Without an e-mail no opponent is set. The e-mail also names the avatar's cache
                // file.
                if (email == null) {
                    return;
                }
                Object name = snapshot.child("name").getValue();
                Object photoUrl = snapshot.child("photoUrl").getValue();
                // A missing name or photo becomes an empty string, so the opponent always holds
                // three non-null strings.
                Opponent opponent = new Opponent(email.toString(), name != null ? name.toString() : "",
                        photoUrl != null ? photoUrl.toString() : "");
                game.opponent = opponent;
                AdManager.loadAvatar(game, opponent.email, opponent.pictureURL, ConstantSupplier.NO_OP_0, new GameCallbacks(game, 1));
                return;
            }
            default:
                // playerIndex ^ 1 is the other seat: 0 gives 1 and 1 gives 0. The opponent has
                // joined once its child exists.
                if (!snapshot.child(String.valueOf(game.playerIndex ^ 1)).exists()) {
                    return;
                }
                // The listener is removed before the game starts, so a later change of the users
                // node cannot start the game a second time.
                this.query.removeListener(this);
                game.listenOpponentMovement();
                game.startListening();
                // The task is set only by the constructor that takes it. Any kind other than 18
                // must be made with that constructor, as the other one leaves the task null.
                this.task.invoke();
        }
    }
}
