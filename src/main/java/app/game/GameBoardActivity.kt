package app.game

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.animation.AnimationUtils
import app.board.ActionEvent
import app.callbacks.ActionClickListener
import app.callbacks.PreferencesHolder
import app.game2.MessageHelper
import app.game2.SpeechManager
import app.levels.LevelParser
import app.ui.LifecycleHelper

import org.json.JSONObject

/**
 * Base activity for the hexagon board: loads a problem, creates one tile per cell
 * and lays the tiles out row by row.
 */
abstract class GameBoardActivity : AppCompatActivity() {

    @JvmField
    var problem: List<List<Int>> = emptyList()
    @JvmField
    var answers: List<List<Triple<Int, Int, Int>>> = emptyList()
    @JvmField
    var answerLength: Int = 0
    @JvmField
    var totalSum: Int = 0
    @JvmField
    var freePlay: Boolean = false
    @JvmField
    val selected: ArrayList<Pair<Int, Int>> = arrayListOf()
    @JvmField
    var hexViews: List<List<ActionEvent>> = emptyList()
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var firstLayout: Boolean = true
    /** While true, taps on tiles are ignored: set when the puzzle is solved or a step is animating. */
    @JvmField
    var selectedDone: Boolean = false
    lateinit var _soundEffect: MessageHelper
    val soundEffect: MessageHelper
        get() = _soundEffect

    /** The same sound player under the names Java callers use. */
    fun getSoundPlayer(): MessageHelper = soundEffect

    fun getMessageHelper(): MessageHelper = soundEffect

    fun appContext(): Context = applicationContext

    abstract fun initViews()

    /** Called after a problem has been loaded, before its tiles are created. */
    abstract fun buildBoard()

    fun sumCells(answer: List<Pair<Int, Int>>): Int =
        answer.sumOf { c -> problem[c.second][c.first] }

    open fun loadProblem(jsonObject: JSONObject) {
        val problemJson = jsonObject.getString("problem")
        problem = LevelParser.parseProblem(problemJson)
        answers = LevelParser.parseAnswers(jsonObject)
        jsonObject.optInt("id")
        Log.d("HexagonGame", "Object : ${jsonObject.toString(5)}")
        Log.d("HexagonGame", "Answers: ${answers.joinToString("\n")}")
        for (answer in answers) {
            Log.d("HexagonGame", answer.map { it.third }.toString())
        }
        selected.clear()
        // A new problem takes taps again (a solved one set selectedDone).
        selectedDone = false
        answerLength = jsonObject.getInt("ansLength")
        // The target sum comes from the first answer only; an empty answer list makes first()
        // throw here.
        totalSum = answers.first().sumOf { it.third }

        buildBoard()

        // Tiles are created after buildBoard, so subclasses see the new problem but not yet the
        // new tiles.
        hexViews = problem.mapIndexed { y, row ->
            row.mapIndexed { x, value ->
                ActionEvent(this, x, y, value).apply { setOnClickListener(ActionClickListener(4, this@GameBoardActivity, this)) }
            }
        }
        // With selected just cleared, this marks the whole top row as available.
        collectCandidates(selected).forEach { it.markAvailable() }
    }

    open fun onHexClicked(hex: ActionEvent) {
        // Override in subclasses to handle tile taps
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferencesHolder.init(applicationContext)
        SpeechManager.initialize(this)
        _soundEffect = MessageHelper(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pool is released once and set to null, so a second pass through here does nothing.
        val effect = soundEffect
        val pool = effect.soundPool
        if (pool != null) {
            pool.release()
            effect.soundPool = null
        }
    }

    override fun onResume() {
        super.onResume()
        setupWindowInsets()
    }

    /**
     * Tiles that may be selected next: the whole top row while nothing is selected,
     * otherwise the neighbours of the last selected cell. Cells in [answer] are left out.
     */
    open fun collectCandidates(answer: List<Pair<Int, Int>>): List<ActionEvent> {
        // Null while nothing is selected; every branch that dereferences it runs only after the
        // empty check has failed.
        val top = if (selected.isEmpty()) null else selected.last()
        val list: List<Pair<Int, Int>>
        if (selected.isEmpty()) {
            // Starting tile — the whole top row is the candidate set.
            list = problem.first().mapIndexed { x, _ -> Pair(x, 0) }
        } else if (!freePlay &&
            (selected.size > answerLength || sumCells(selected) > totalSum) ||
            top!!.second >= problem.lastIndex
        ) {
            // Last row reached or over the limit — no further selections allowed.
            list = listOf()
        } else if (top!!.second >= problem.size / 2) {
            val y = top.second
            val x = top.first
            list = listOf(Pair(x - 1, y + 1), Pair(x - 1, y), Pair(x + 1, y), Pair(x, y + 1))
        } else {
            val y = top.second
            val x = top.first
            list = listOf(Pair(x, y + 1), Pair(x - 1, y), Pair(x + 1, y), Pair(x + 1, y + 1))
        }
        // Cells already in the answer are dropped, and coordinates off the board come back null
        // from getHex and are filtered out, so the neighbour lists never bounds-check.
        return list.minus(answer).map { c -> getHex(c.first, c.second) }.filterNotNull()
    }

    fun candidates(answer: List<Pair<Int, Int>>): List<ActionEvent> = collectCandidates(answer)

    fun getHex(x: Int, y: Int): ActionEvent? =
        try { hexViews[y][x] } catch (e: Exception) { null }

    // ── Window setup ──────────────────────────────────────────────────────

    fun setupWindowInsets() {
        // Draw behind the system bars and keep them hidden until swiped in.
        enableEdgeToEdge()
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    // ── Hook methods ───────────────────────────────────────────────────────

    /** Hook for subclasses; does nothing by default. */
    open fun onGameStarted() {}

    /** Hook for subclasses; does nothing by default. */
    open fun onGameFinished() {}

    // ── Board layout helpers ────────────────────────────────────────────────

    /**
     * Places the tiles in [layout]: the middle row first, then the rows above and below it,
     * each shifted by half a tile per step away from the middle.
     */
    fun layoutHexes(layout: FrameLayout) {
        layout.removeAllViews()
        // Index of the middle row; the layout assumes rows row - d and row + d exist for every d
        // up to row, which needs an odd row count.
        val row = problem.size / 2
        val layoutParams = layout.layoutParams
        // Two tiles wider than the middle row span; for 5 rows, row = 2 gives 2*44*2 + 88 = 264 dp
        // wide and 2*38*2 + 76 = 228 dp high.
        layoutParams.width = LifecycleHelper.dpToPx(row * 44f * 2f + 2f * 44f, this)
        layout.layoutParams.height = LifecycleHelper.dpToPx(row * 38f * 2f + 2f * 38f, this)
        hexViews[row].forEach { tile: ActionEvent ->
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val top = LifecycleHelper.dpToPx(tile.cellY * 38f, applicationContext)
            // Horizontal gravity centers each tile, so the left margin shifts it by 44 dp per
            // column away from the middle column.
            val left = LifecycleHelper.dpToPx((tile.cellX - row) * 44f, applicationContext)
            // The 38 added here is in pixels, not dp, unlike the converted offsets.
            lp.setMargins(left + 38, top + 38, 38, 38)
            lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            tile.layoutParams = lp
            layout.addView(tile)
        }
        for (d in 1..row) {
            hexViews[row - d].forEach { tile: ActionEvent ->
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val top = LifecycleHelper.dpToPx(tile.cellY * 38f, applicationContext)
                // Each step away from the middle shifts the row half a tile (22 dp) to the right,
                // giving the hexagon stagger.
                val left = LifecycleHelper.dpToPx(d * 44f / 2f + (tile.cellX - row) * 44f, applicationContext)
                lp.setMargins(left + 38, top + 38, 38, 38)
                lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                tile.layoutParams = lp
                layout.addView(tile)
            }
            hexViews[row + d].forEach { tile: ActionEvent ->
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val top = LifecycleHelper.dpToPx(tile.cellY * 38f, applicationContext)
                val left = LifecycleHelper.dpToPx(d * 44f / 2f + (tile.cellX - row) * 44f, applicationContext)
                lp.setMargins(left + 38, top + 38, 38, 38)
                lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                tile.layoutParams = lp
                layout.addView(tile)
            }
        }
        // Centering only happens when the layout sits in a ScrollView inside a
        // HorizontalScrollView; otherwise the tiles are placed without scrolling.
        val verticalScroll = if (layout.parent is ScrollView) layout.parent as ScrollView else null
        val horizontalScroll =
            if (layout.parent.parent is HorizontalScrollView) layout.parent.parent as HorizontalScrollView else null
        if (horizontalScroll != null && verticalScroll != null) {
            // Posted so it runs after the new size has been measured; the scroll views are made
            // visible only in the next post, after scrolling to the center.
            verticalScroll.post {
                horizontalScroll.scrollTo((layout.width - horizontalScroll.width) / 2, 0)
                verticalScroll.scrollTo(0, (layout.height - verticalScroll.height) / 2)
            }
            verticalScroll.post {
                horizontalScroll.visibility = View.VISIBLE
                verticalScroll.visibility = View.VISIBLE
            }
        }
        firstLayout = false
    }

    fun showToast(color: Int, text: String) {
        AnimationUtils.showFloatingText(
            this,
            text,
            color,
            Resources.getSystem().displayMetrics.heightPixels / -2.0f,
            2000L
        )
    }

    companion object {
        @JvmStatic
        fun showDefaultToast(activity: GameBoardActivity, text: String) =
            activity.showToast(Color.YELLOW, text)
    }
}
