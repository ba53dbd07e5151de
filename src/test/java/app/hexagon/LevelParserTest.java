package app.hexagon;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameServer;
import ranges.NumberRange;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class LevelParserTest {
    @Test
    public void sizeAndRangeByLevel() {
        // the edge grows by one every ten levels, from 2 up to 11
        int[] sizes = {2, 2, 3, 5, 10, 11, 11};
        // The table fits size = level / 10 + 2, capped at 11: 35 gives 3 + 2 = 5, 89 gives 8 + 2 =
        // 10, and 90 and 200 both stop at 11.
        int[] levels = {0, 9, 10, 35, 89, 90, 200};
        for (int i = 0; i < levels.length; i++) {
            assertEquals("level " + levels[i], sizes[i], LevelParser.sizeForLevel(levels[i]));
        }
        // the value range follows the level's last digit
        int[][] ranges = {{0, 3}, {0, 5}, {0, 7}, {0, 9}, {1, 9}, {1, 20}, {10, 20}, {10, 30}, {1, 69}, {0, 99}};
        for (int digit = 0; digit < 10; digit++) {
            // Levels 40 to 49 cover each last digit once, so level 45 must give 1 to 20.
            NumberRange range = LevelParser.rangeForLevel(40 + digit);
            assertEquals(List.of(ranges[digit][0], ranges[digit][1]), List.of(range.getFirst(), range.getLast()));
        }
    }

    @Test
    public void sequenceIntoHexagonRows() {
        // Seven values on an edge-2 board split into rows of 2, 3 and 2.
        assertEquals(List.of(List.of(2, 2), List.of(2, 4, 1), List.of(4, 4)), LevelParser.parseSequenceString("2|2|2|4|1|4|4"));
        ArrayList<Integer> nineteen = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            nineteen.add(i);
        }
        // Nineteen values make an edge-3 board with rows of 3, 4, 5, 4 and 3.
        assertEquals(List.of(List.of(0, 1, 2), List.of(3, 4, 5, 6), List.of(7, 8, 9, 10, 11), List.of(12, 13, 14, 15),
                List.of(16, 17, 18)), LevelParser.toHexagonRows(nineteen));
    }

    @Test
    public void solverKeepsEveryCheapestPath() {
        // rows [1,1] [5,1,5] [5,1]: two paths of cost 3, one from each top cell
        ArrayList hex = LevelParser.parseSequenceString("1|1|5|1|5|5|1");
        // The bound starts at 100, above any path's cost here, and ends at the cheapest cost
        // found. Both searches share it and the path list, so ties from the two top cells are all
        // kept.
        Ref.IntRef bound = new Ref.IntRef();
        bound.element = 100;
        ArrayList paths = new ArrayList();
        for (int x = 0; x < 2; x++) {
            LevelParser.searchMinCostPaths(hex, bound, paths, 1, x, 0, List.of(), 0);
        }
        assertEquals(3, bound.element);
        // Each path is (x, y, value) triples from the top row down, 1 + 1 + 1 = 3. The two differ
        // only in their top cell and share (1,1) and (1,2).
        assertEquals(List.of(List.of(new Triple<>(0, 0, 1), new Triple<>(1, 1, 1), new Triple<>(1, 2, 1)),
                List.of(new Triple<>(1, 0, 1), new Triple<>(1, 1, 1), new Triple<>(1, 2, 1))), paths);
    }

    @Test
    public void generatedLevelHasTheShortestCheapestPathsAndIsStored() throws Exception {
        GameServer server = Host.startServer();
        try {
            // all cells 0: every path costs 0, and only the six of three cells are answers
            JSONObject level = LevelParser.solveAndUploadLevel(RuntimeEnvironment.getApplication(), 2, new NumberRange(0, 0, 1));
            assertEquals("0|0|0|0|0|0|0", level.getString("problem"));
            assertEquals(List.of(2, 0, 0, 3, 6), List.of(level.getInt("size"), level.getInt("min"), level.getInt("max"),
                    level.getInt("ansLength"), level.getJSONArray("answers").length()));
            Host.until(() -> GameServer.store().problems.size() == 1);
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running for later
            // tests.
            server.stop();
        }
    }
}
