package app.game;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.board.ActionEvent;
import app.callbacks.PreferencesHolder;
import xyz.fenrelia.hexagon.MainActivity;

/** collectCandidates on the tutorial's built-in puzzle: rows of 3, 4, 5, 4 and 3 tiles, a path of 6 adding up to 3. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardActivityTest {
    private GameBoardActivity board;

    @Before
    public void tutorialBoard() {
        // Nulled so the activity loads its preferences again instead of reusing those a previous
        // test left in the static fields.
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
        board = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void candidatesFollowTheBoardsRules() {
        // With nothing picked, any tile of the top row may start the path.
        assertEquals(Set.of("0,0", "1,0", "2,0"), next());
        // Above the middle row: below, left, right and below-right.
        assertEquals(Set.of("1,1", "0,0", "2,0", "2,1"), next(1, 0));
        // From the middle row down: below-left, left, right and below.
        assertEquals(Set.of("0,3", "0,2", "2,2", "1,3"), next(1, 0, 1, 1, 1, 2));
        // Off the board and already picked are left out.
        assertEquals(Set.of("0,2", "1,2"), next(1, 1, 0, 1));
        // x 3 is the last tile of row 3, so its right neighbour and the tile below it, 3,4, are
        // off the board and left out.
        assertEquals(Set.of("2,3", "2,4"), next(3, 3));
        // Up to the sum it goes on; past it, past the length, or on the last row nothing comes next.
        assertEquals(Set.of("0,1", "1,0", "1,1"), next(0, 0));
        assertEquals(Set.of(), next(0, 0, 0, 1));
        assertEquals(Set.of(), next(1, 0, 1, 1, 1, 2, 1, 3, 2, 3, 2, 4));
        // This stays set on the activity, so the free-play check below still has a length of 2.
        board.answerLength = 2;
        assertEquals(Set.of(), next(1, 0, 1, 1, 1, 2));
        // Free play has no sum or length limit.
        board.freePlay = true;
        assertEquals(Set.of("0,2", "1,1", "1,2"), next(0, 0, 0, 1));
    }

    /** The tiles that may come after the path given as x, y pairs. */
    private Set<String> next(int... path) {
        // selected is the activity's own list, so each call replaces the previous path instead of
        // adding to it.
        board.selected.clear();
        for (int i = 0; i < path.length; i += 2) {
            board.selected.add(new Pair<>(path[i], path[i + 1]));
        }
        // Sorted, so a failed assertion prints the cells in a stable order.
        Set<String> cells = new TreeSet<>();
        for (ActionEvent tile : board.collectCandidates(board.selected)) {
            cells.add(tile.getCellX() + "," + tile.getCellY());
        }
        return cells;
    }
}
