/*
 * Routes callbacks from the timer-based game activity by kind. Kind 0 takes a tapped tile and
 * reports it to the ad manager when its cell appears in no answer. Any other kind takes the
 * remaining seconds and updates the timer text, its background, the action button, the tick sound
 * and the spoken countdown.
 */
package app.game

import android.graphics.drawable.AnimationDrawable

import app.ads.AdManager
import app.animation.AnimationUtils
import app.board.ActionEvent
import app.format.Formatter
import app.game2.ConstantSupplier
import app.game2.SpeechManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import xyz.fenrelia.hexagon.game.TimerBasedGameActivity
import xyz.fenrelia.hexagon.R

/**
 * Callbacks of [TimerBasedGameActivity]: kind 0 handles a tapped tile, any other kind
 * handles a timer tick carrying the remaining seconds.
 */
class TimerTickAction(
    val activity: TimerBasedGameActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val hex = value as ActionEvent
                val cell = Pair(hex.cellX, hex.cellY)
                // All answers are merged and compared by x and y only, so a tile counts as right
                // if it lies on any answer path, whatever its third value.
                val cells = activity.answers.flatten()
                val coords = cells.map { Pair(it.first, it.second) }
                if (!coords.contains(cell)) {
                    AdManager.onWrongTile(activity)
                }
            }
            else -> {
                val seconds = (value as Number).toLong()
                AnimationUtils.pulse(activity.binding.timerText, 1.2f, 200L)
                val secondsInt = seconds.toInt()
                activity.binding.timerText.text = Formatter.formatTime(secondsInt)
                activity.binding.timerText.setBackgroundResource(if (secondsInt > 10) R.drawable.bg_panel else R.drawable.bg_timer_low)
                // This is checked first, so at the warning second the button is enabled and no
                // tick sound plays, even if that second is 10 or fewer.
                if (seconds == activity.warningSeconds) {
                    activity.binding.actionButton.isEnabled = true
                } else if (seconds <= 10L) {
                    activity.soundEffect.play(R.raw.sound_tick)
                    if (seconds == 10L) {
                        // The button is disabled only at exactly 10 and then stays off for 9 down
                        // to 0.
                        activity.binding.actionButton.isEnabled = false
                    }
                    // Announce the remaining seconds unless speech is already playing.
                    val text = seconds.toString()
                    if (!SpeechManager.speaking) {
                        CoroutineScope(Dispatchers.IO).launch {
                            SpeechManager.speak(text, ConstantSupplier.NO_OP_8)
                        }
                    }
                    // With 10 or fewer seconds left, the background is the low-time one just set
                    // above.
                    val background = activity.binding.timerText.background
                    (background as AnimationDrawable).start()
                }
            }
        }
    }
}
