/*
 * Dispatches view clicks by a numeric action code to one of several behaviours: running a stored
 * lambda on a binding's root, opening a share dialog, rendering and sharing the home screen,
 * launching a billing purchase flow, or handling a tap on a board cell. The two untyped fields are
 * cast back according to the code, so each code needs its matching argument types. The board
 * branch updates the activity's selection list, highlights, tile background and sound, checks
 * whether the puzzle is solved, and then asks the activity to rebuild the board.
 */
package app.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import leaderboard.RelativeHolder as ProductViewHolder
import app.animation.AnimationUtils
import app.ads.AdManager
import ads.BindingHolder as ButtonState
import app.game.GameBoardActivity
import app.render.ViewRenderer
import app.game2.BillingManager as BillingHolder
import app.game2.MessageHelper
import app.utils.MessageType
import app.game2.SpeechManager
import app.board.ActionEvent
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import xyz.fenrelia.hexagon.BaseActivity
import xyz.fenrelia.hexagon.HomeActivity
import xyz.fenrelia.hexagon.R

class ActionClickListener : View.OnClickListener {
    val action: Int
    /**
     * Holds whatever the chosen code needs (activity, holder or lambda); onClick casts it back, so
     * a wrong type fails with ClassCastException.
     */
    val activity: Any
    val event: Any

    // Interface callbacks
    constructor(action: Int, activity: Any, event: Any) {
        this.action = action
        this.activity = activity
        this.event = event
    }

    // Base callback
    constructor(start: (ConstraintLayout) -> Unit, activity: ButtonState) {
        this.action = 0
        this.activity = start
        this.event = activity
    }

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val activity = activity as (ConstraintLayout) -> Unit
                (event as ButtonState).root.let { activity(it as ConstraintLayout) }
            }
            1 -> {
                // dialog share app
                (activity as BaseActivity).showEditDialog(event as Bitmap)
            }
            2 ->  {
                val activity = activity as HomeActivity
                val action = event as String
                // sembunyikan tombol selama tampilan dirender
                view.visibility = View.GONE
                // The whole home layout root is rendered to an image and passed to shareImage
                // together with the string argument.
                AdManager.shareImage(activity, ViewRenderer.render(activity.binding.root as ConstraintLayout), action)
                // Visibility is restored as soon as shareImage returns.
                view.visibility = View.VISIBLE
            }
            3 -> {
                // detail premium billing
                val action = activity as ProductViewHolder
                val activity = (action.binding.root as RelativeLayout).context as Activity
                // Wraps the single ProductDetails into one ProductDetailsParams entry, then into
                // the flow params, using the holder's root view context as the launching Activity.
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(event as ProductDetails)
                    .build().let {
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(it))
                            .build().let {
                                // The safe call means no purchase flow starts while billingClient
                                // is null.
                                BillingHolder.billingClient?.launchBillingFlow(activity, it)
                            }
                    }

            }
            else ->  {
                val activity = activity as GameBoardActivity
                val event = event as ActionEvent
                // Once a solution is accepted, selectedDone is set below and every later tap
                // returns here without any effect.
                if(activity.selectedDone) return
                activity.onHexClicked(event)
                AnimationUtils.run {
                    // grid hexagon logic
                    if(event.run { cellX xor cellY } and 1 == 1) {
                        animateAlternate(event, 20f, 1000L)
                    } else {
                        animate(event, 20f, 1000L)
                    }
                    // Set fokus pada grid yang sudah di klik
                    activity.selected.let {
                        // Only a cell in the current candidate set extends the selection; old
                        // candidates are unhighlighted before the pair is added because
                        // candidates(it) is computed from the list being changed.
                        if(activity.candidates(it).contains(event)) {
                            // Item yang dipilih bukan yang sebelumnya
                            activity.candidates(it).forEach {
                                it.unhighlight()
                            }
                            it.add(Pair(event.cellX, event.cellY))
                            activity.candidates(it).forEach {
                                it.highlight()
                            }
                            if(activity.freePlay) {
                                // mode bebas
                                event.setBackgroundResource(R.drawable.tile_selected)
                                MessageHelper.play(activity.appContext(), R.raw.sound_tap)
                            } else {
                                // mode biasa
                                when((if (activity.sumCells(it) > activity.totalSum) 1 else 0) or
                                        ((if (it.size > activity.answerLength) 1 else 0) shl 1)) {
                                    1 -> {
                                        // total sud melebihi target
                                        event.setBackgroundResource(R.drawable.tile_over_sum)
                                        (event.background as AnimationDrawable).start()
                                        MessageHelper.play(activity.appContext(), R.raw.sound_error)
                                        activity.onGameStarted()
                                    }
                                    2 -> {
                                        // Jika jawaban melebihi jumlah jawaban yang dibutuhkan
                                        event.setBackgroundResource(R.drawable.tile_over_count)
                                        (event.background as AnimationDrawable).start()
                                        MessageHelper.play(activity.appContext(), R.raw.sound_error)
                                        activity.onGameFinished()
                                    }
                                    // When both limits are exceeded, neither onGameStarted nor
                                    // onGameFinished is called.
                                    3 -> {
                                        // total dan jumlah jawaban sama-sama melebihi
                                        event.setBackgroundResource(R.drawable.tile_over_both)
                                        (event.background as AnimationDrawable).start()
                                        MessageHelper.play(activity.appContext(), R.raw.sound_error)
                                    }
                                    else -> {
                                        // pilihan masih dalam batas
                                        event.setBackgroundResource(R.drawable.tile_selected)
                                        MessageHelper.play(activity.appContext(), R.raw.sound_tap)
                                    }
                                }
                            }
                            // Check if the puzzle is completed
                            if (it.isNotEmpty()) {
                                // Completion requires the last selected pair's second coordinate
                                // to equal problem.lastIndex; free play accepts that alone, while
                                // normal play also needs an exact sum and an exact count.
                                if (it.last().second.toInt() == activity.problem.lastIndex) {
                                    if (activity.freePlay) {
                                        activity.selectedDone = true
                                        activity.initViews()
                                    } else {
                                        if (activity.sumCells(it) == activity.totalSum && it.size == activity.answerLength) {
                                            activity.selectedDone = true
                                            activity.initViews()
                                        }
                                    }
                                }
                            }
                        } else if (it.contains(Pair(event.cellX, event.cellY))) {
                            // Item yang dipilih merupakan item yang sebelumnya
                            MessageHelper.play(activity.appContext(), R.raw.sound_undo)
                            activity.candidates(it).forEach { it.unhighlight() }
                            // Keeps the selection up to the tapped cell: mid is its index plus
                            // one, clamped to lastIndex. With 4 entries, tapping index 1 gives mid
                            // 2 and drops entries 2 and 3; tapping index 3 gives 4, clamped to 3,
                            // so the tapped cell itself is dropped.
                            val mid = it.indexOf(Pair(event.cellX, event.cellY)).plus(1).let { mid ->
                                val lavr = it.lastIndex
                                if (mid > lavr) lavr else mid
                            }
                            val subList = it.drop(mid)
                            subList.forEach {
                                // Dropped cells are looked up by coordinates, and a missing hex is
                                // skipped through the safe call.
                                activity.getHex(it.first.toInt(), it.second.toInt())?.unhighlight()
                            }
                            it.removeAll(subList)
                            activity.candidates(it).forEach { it.highlight() }
                        } else {
                            // Item yang dipilih tidak bisa dipilih
                            SpeechManager.show(activity.getString(R.string.cell_not_selectable), MessageType.ERROR)
                        }
                        // Runs after every branch, including the not-selectable one, so each tap
                        // that passes the selectedDone guard redraws the board.
                        activity.buildBoard()
                    }
                }
            }
        }
    }
}
