package T0;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import app.game.Opponent;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

/**
 * Follows a one-on-one game's node (kind 22, game/{id}). When the opponent's time left appears
 * under users/{other}/time, the opponent has stopped: finished when it is above 0 (its path's sum,
 * length and time left are taken for the comparison), out of time when it is 0. The game ends if
 * this player has stopped too.
 */
public final class GameEventListener implements ValueEventListener {
    public final OneOnOneGame game;
    public final int kind;

    public GameEventListener(OneOnOneGame game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        OneOnOneGame game = this.game;
        Opponent opponent = game.opponent;
        Object time = snapshot.child("users").child(String.valueOf(game.playerIndex ^ 1)).child("time").getValue();
        // isReady is set below, so the opponent's result is taken only once. Later changes of the
        // game node are ignored.
        if (opponent == null || time == null || opponent.isReady) {
            return;
        }
        opponent.lastSeenMillis = ((Number) time).longValue();
        // rank and wins are reused here to hold the path's cell sum and its length for the
        // comparison.
        opponent.rank = game.sumCells(opponent.entries);
        opponent.wins = opponent.entries.size();
        // isMuted marks a finished opponent (time left above 0). A time of 0 means the opponent
        // ran out of time.
        opponent.isMuted = opponent.lastSeenMillis > 0;
        opponent.isReady = true;
        // The game is ended only if this player has already stopped.
        if (game.paused) {
            game.maybeFinishGame();
        }
    }
}
