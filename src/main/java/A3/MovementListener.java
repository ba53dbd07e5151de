package A3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import kotlin.Pair;

import app.game.Opponent;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

/**
 * Follows the opponent's path in a one-on-one game (users/{other}/movement, "x,y,x,y,..."): each
 * change becomes the opponent's cells, and the board is drawn again to show them.
 */
public final class MovementListener implements ValueEventListener {
    public final OneOnOneGame game;

    public MovementListener(OneOnOneGame game) {
        this.game = game;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Opponent opponent = this.game.opponent;
        Object movement = snapshot.getValue();
        if (opponent == null || movement == null) {
            return;
        }
        ArrayList entries = opponent.entries;
        // The node holds the whole path each time, so the cells are rebuilt from scratch rather
        // than appended to the old ones.
        entries.clear();
        String[] values = movement.toString().split(",");
        // Values are read in pairs as (x, y). An odd trailing value is skipped, so "3,4,5" yields
        // only the cell (3, 4).
        for (int i = 0; i + 1 < values.length; i += 2) {
            entries.add(new Pair(Integer.valueOf(values[i].trim()), Integer.valueOf(values[i + 1].trim())));
        }
        this.game.buildBoard();
    }
}
