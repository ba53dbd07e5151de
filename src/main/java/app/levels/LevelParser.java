/*
 * Gathers alias entry points over the hexagon level code: view lookup, parsing of problem strings
 * and answer JSON, row conversion, bitmap rendering, level loading or generation, and per-level
 * size and range. Several names share one target, so changing a target changes every alias that
 * reaches it. The static flag is plain shared state with no synchronization around it.
 */
package app.levels;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

import ranges.NumberRange;

/**
 * app/hexagon/LevelParser under the names its callers use (levels., render., parsing., parser.,
 * app.level., app.loader., utils.Utils and the LevelParser of app.game2): each member forwards
 * to the method of app.hexagon.LevelParser that it names.
 */
public abstract class LevelParser {
    /** Raised once the current level is stored; WelcomeSliderLoop waits for it. */
    public static boolean flag;

    /**
     * Despite its name, this method answers with the empty-node test of app.hexagon.LevelParser,
     * so callers get that test's result for node.
     */
    public static boolean isValidPriority(e3.DataNode node) {
        return app.hexagon.LevelParser.isEmptyNode(node);
    }

    /**
     * findChildViewById, findView and findChildView all reach the same lookup of the child with
     * the given id under view.
     */
    public static View findChildViewById(View view, int id) {
        return app.hexagon.LevelParser.findChildViewById(view, id);
    }

    public static View findView(View view, int id) {
        return app.hexagon.LevelParser.findChildViewById(view, id);
    }

    public static View findChildView(View view, int id) {
        return app.hexagon.LevelParser.findChildViewById(view, id);
    }

    /**
     * Turns a sequence string into a list of integer lists through parseSequenceString.
     */
    public static ArrayList<List<Integer>> parseProblem(String value) {
        return app.hexagon.LevelParser.parseSequenceString(value);
    }

    /**
     * Yields one list of integer triples per answer path. A malformed object surfaces to the
     * caller as a JSONException.
     */
    public static ArrayList<List<Triple<Integer, Integer, Integer>>> parseAnswers(JSONObject jsonObject) throws JSONException {
        return app.hexagon.LevelParser.parseAnswers(jsonObject);
    }

    /**
     * fromValues and normalize both convert a sequence into hexagon rows through toHexagonRows.
     */
    public static ArrayList fromValues(ArrayList seq) {
        return app.hexagon.LevelParser.toHexagonRows(seq);
    }

    /**
     * Five names call renderHexagonBitmap with identical arguments: render,
     * renderHexagonBitmap$default, createPreview, buildBoardView and buildLevel. The mask is
     * passed through unchanged, so the $default form applies no defaults of its own.
     */
    public static Bitmap render(List hex, List solvedPath, int color, String centerText, int mask) {
        return app.hexagon.LevelParser.renderHexagonBitmap(hex, solvedPath, color, centerText, mask);
    }

    public static Bitmap renderHexagonBitmap$default(List hex, List solvedPath, int color, String centerText, int mask) {
        return app.hexagon.LevelParser.renderHexagonBitmap(hex, solvedPath, color, centerText, mask);
    }

    public static Bitmap createPreview(List hex, List solvedPath, int color, String centerText, int mask) {
        return app.hexagon.LevelParser.renderHexagonBitmap(hex, solvedPath, color, centerText, mask);
    }

    public static Bitmap buildBoardView(List hex, List solvedPath, int color, String centerText, int mask) {
        return app.hexagon.LevelParser.renderHexagonBitmap(hex, solvedPath, color, centerText, mask);
    }

    public static Bitmap buildLevel(List hex, List solvedPath, int color, String centerText, int mask) {
        return app.hexagon.LevelParser.renderHexagonBitmap(hex, solvedPath, color, centerText, mask);
    }

    public static ArrayList normalize(ArrayList seq) {
        return app.hexagon.LevelParser.toHexagonRows(seq);
    }

    /**
     * loadLevelJson and loadLevel both read the current level's JSON.
     */
    public static JSONObject loadLevelJson(Context context) {
        return app.hexagon.LevelParser.loadCurrentLevelJson(context);
    }

    public static JSONObject loadLevel(Context context) {
        return app.hexagon.LevelParser.loadCurrentLevelJson(context);
    }

    /**
     * Unlike the Bitmap-returning overloads, this buildLevel generates the level for levelNumber
     * or falls back, as generateLevelOrFallback decides.
     */
    public static JSONObject buildLevel(Context context, int levelNumber) {
        return app.hexagon.LevelParser.generateLevelOrFallback(context, levelNumber);
    }

    /**
     * Returns the size that sizeForLevel gives for the level, not a seed.
     */
    public static int levelSeed(int level) {
        return app.hexagon.LevelParser.sizeForLevel(level);
    }

    /**
     * Returns the level's range, typed as an Iterable.
     */
    public static Iterable levelBounds(int level) {
        return app.hexagon.LevelParser.rangeForLevel(level);
    }

    /**
     * Solves and uploads the level within range, and returns its JSON.
     */
    public static JSONObject applyRange(Context context, int levelNumber, NumberRange range) {
        return app.hexagon.LevelParser.solveAndUploadLevel(context, levelNumber, range);
    }
}
