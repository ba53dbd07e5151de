package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import kotlin.random.Random

/**
 * The app's view animations and floating on-screen texts. Several callers reach the same function
 * under other names (fade, animateAlphaThen = animateAlpha; showMessage, showBigText, showBanner,
 * showNotice = showFloatingText; showDialog = showActionMessage). The trailing int of some forms
 * marks the arguments the caller left out: then the duration (or the text's colour, offset and
 * duration) takes its default.
 */
object AnimationUtils {
    /**
     * 500 ms for pulses, pops and defaulted fades.
     */
    private const val DEFAULT_DURATION = 500L
    /**
     * 1.5 s for floating texts.
     */
    private const val TEXT_DURATION = 1500L
    /**
     * 300 ms between the starts of successive views in a sequence.
     */
    private const val STEP_DELAY = 300L

    /**
     * Delayed steps are posted to the main looper, so they run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A null onEnd adds no listener. onAnimationEnd also fires after a cancel, so onEnd runs then
     * too.
     */
    private fun Animator.then(onEnd: (() -> Unit)?): Animator {
        if (onEnd != null) {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }
        return this
    }

    /**
     * Both axes get the same values, so the view keeps its proportions while scaling.
     */
    private fun scaleBoth(view: View, values: FloatArray, duration: Long): AnimatorSet =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, *values),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            )
            this.duration = duration
        }

    // ── Alpha ─────────────────────────────────────────────────────────────

    @JvmStatic
    fun animateAlpha(view: View, values: FloatArray, duration: Long) =
        animateAlpha(view, values, duration, null, 0)

    /** Fades through the alpha values, then runs onEnd. Bit 4 of defaults: no duration given. */
    @JvmStatic
    fun animateAlpha(view: View, values: FloatArray, duration: Long, onEnd: Function0<*>?, defaults: Int) {
        ObjectAnimator.ofFloat(view, View.ALPHA, *values).apply {
            // For example, defaults = 4 gives 500 ms whatever duration is passed.
            this.duration = if (defaults and 4 != 0) DEFAULT_DURATION else duration
        }.then(onEnd?.let { { it.invoke() } }).start()
    }

    @JvmStatic
    fun animateAlphaThen(view: View, values: FloatArray, duration: Long, onEnd: Function0<*>?, defaults: Int) =
        animateAlpha(view, values, duration, onEnd, defaults)

    @JvmStatic
    fun fade(view: View, values: FloatArray, duration: Long, onEnd: Function0<*>?, defaults: Int) =
        animateAlpha(view, values, duration, onEnd, defaults)

    // ── Movement and scale ────────────────────────────────────────────────

    /** Moves the view through the given translation values, x and y together. */
    @JvmStatic
    fun translate(view: View, xValues: FloatArray, yValues: FloatArray) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *xValues),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *yValues)
            )
            // The duration is fixed at 1 s.
            duration = 1000L
        }.start()
    }

    @JvmStatic
    fun scale(view: View, values: FloatArray, duration: Long) {
        scaleBoth(view, values, duration).start()
    }

    @JvmStatic
    fun scaleY(view: ImageView, values: FloatArray, duration: Long, onEnd: Function0<*>) {
        ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).apply {
            this.duration = duration
        }.then { onEnd.invoke() }.start()
    }

    /** Turns the view by degrees (from where it stands). */
    @JvmStatic
    fun rotate(view: View, degrees: Float, duration: Long) {
        // The turn starts from the current rotation, so calls add up. A view at 30 degrees turned
        // by 90 ends at 120.
        ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, view.rotation + degrees).apply {
            this.duration = duration
        }.start()
    }

    /** A short wiggle: turns by degrees one way, then the other, and back. */
    @JvmStatic
    fun animate(view: View, degrees: Float, duration: Long) {
        // The wiggle starts and ends at 0 degrees, not at the view's current rotation.
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, degrees, -degrees, 0f).apply {
            this.duration = duration
        }.start()
    }

    /** The wiggle of animate, starting the other way. */
    @JvmStatic
    fun animateAlternate(view: View, degrees: Float, duration: Long) =
        animate(view, -degrees, duration)

    // ── Pulses and pops ───────────────────────────────────────────────────

    /** Scales the view through the given scale values. */
    @JvmStatic
    fun pulse(view: View, scales: FloatArray, duration: Long) {
        scaleBoth(view, scales, duration).start()
    }

    /** Grows the view to scale and back. */
    @JvmStatic
    fun pulse(view: View, scale: Float, duration: Long) =
        pulse(view, floatArrayOf(1f, scale, 1f), duration)

    /** Pulses the views one after another. Bit 2 of defaults: no scale given. */
    @JvmStatic
    fun pulse(views: List<View>, scale: Float?, defaults: Int) {
        // A null scale or bit 2 gives 1.2, so the view grows by a fifth and returns.
        val size = if (defaults and 2 != 0 || scale == null) 1.2f else scale
        // View i starts i × 300 ms after the call, so the third view starts at 600 ms.
        views.forEachIndexed { index, view ->
            handler.postDelayed({ pulse(view, size, DEFAULT_DURATION) }, index * STEP_DELAY)
        }
    }

    /**
     * Grows the view to scale and back after delay, then runs onEnd. Bit 4 of defaults: no delay
     * given.
     */
    @JvmStatic
    fun animatePop(view: View, scale: Float, delay: Long, onEnd: Function0<*>?, defaults: Int) {
        scaleBoth(view, floatArrayOf(1f, scale, 1f), DEFAULT_DURATION).apply {
            // With bit 4 set, the pop starts at once.
            startDelay = if (defaults and 4 != 0) 0L else delay
        }.then(onEnd?.let { { it.invoke() } }).start()
    }

    /**
     * Walks along the views: each one in turn gets before, pops, and gets after when its pop
     * ends; onDone runs when the last pop has ended.
     */
    @JvmStatic
    fun animateSequence(views: List<View>, before: Function1<Any?, *>, after: Function1<Any?, *>, onDone: Function0<*>) {
        // With no views, onDone runs at once, since no pop would ever call it.
        if (views.isEmpty()) {
            onDone.invoke()
            return
        }
        views.forEachIndexed { index, view ->
            handler.postDelayed({
                before.invoke(view)
                animatePop(view, 1.3f, 0L, {
                    after.invoke(view)
                    // All pops last 500 ms and start in order 300 ms apart, so the last view's pop
                    // is the last to end.
                    if (index == views.lastIndex) onDone.invoke()
                }, 0)
            }, index * STEP_DELAY)
        }
    }

    /** Pops the views of a row one after another, then runs onDone (when given). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animateRow(views: List<View>, onDone: Function0<*>?, defaults: Int) {
        // With no views, onDone is not run. defaults is not read.
        views.forEachIndexed { index, view ->
            val onEnd: (() -> Unit)? = if (index == views.lastIndex && onDone != null) { { onDone.invoke() } } else null
            // Here the stagger comes from each pop's start delay, not from posting to the handler.
            animatePop(view, 1.3f, index * STEP_DELAY, onEnd, 0)
        }
    }

    // ── Floating texts ────────────────────────────────────────────────────

    /**
     * Shows text over the activity's content for a while: it appears in the middle (moved by
     * yOffset pixels), rises a little and fades out.
     */
    @JvmStatic
    fun showFloatingText(activity: Activity, text: String, color: Int, yOffset: Float, duration: Long) =
        floatText(activity, text, color, yOffset, duration, 24f)

    private fun floatText(activity: Activity, text: String, color: Int, yOffset: Float, duration: Long, sizeSp: Float) {
        // The content view is a FrameLayout, which is why the label takes FrameLayout parameters
        // centred by gravity.
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val label = TextView(activity).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            gravity = Gravity.CENTER
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
            translationY = yOffset
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        }
        content.addView(label)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(label, View.ALPHA, 0f, 1f, 1f, 0f),
                ObjectAnimator.ofFloat(label, View.TRANSLATION_Y, yOffset, yOffset - label.resources.displayMetrics.density * 40f)
            )
            this.duration = duration
        }.then { content.removeView(label) }.start()
    }

    /**
     * The floating text with its defaults: bit 4 of defaults means no colour given (white), bit 8
     * no offset (middle), bit 16 no duration.
     */
    private fun floatText(activity: Activity, text: String, color: Int?, yOffset: Float?, duration: Long, defaults: Int, sizeSp: Float) =
        floatText(
            activity, text,
            if (defaults and 4 != 0 || color == null) Color.WHITE else color,
            if (defaults and 8 != 0 || yOffset == null) 0f else yOffset,
            if (defaults and 16 != 0) TEXT_DURATION else duration,
            sizeSp
        )

    @JvmStatic
    fun showMessage(activity: Activity, text: String, color: Int?, yOffset: Float?, duration: Long, defaults: Int) =
        floatText(activity, text, color, yOffset, duration, defaults, 24f)

    @JvmStatic
    fun showBanner(activity: Activity, text: String, color: Int?, yOffset: Float?, duration: Long, defaults: Int) =
        floatText(activity, text, color, yOffset, duration, defaults, 24f)

    @JvmStatic
    fun showNotice(activity: Activity, text: String, color: Int?, yOffset: Float?, duration: Long, defaults: Int) =
        floatText(activity, text, color, yOffset, duration, defaults, 24f)

    @JvmStatic
    fun showBigText(activity: Activity, text: String, color: Int?, yOffset: Float?, duration: Long, defaults: Int) =
        floatText(activity, text, color, yOffset, duration, defaults, 48f)

    /** Shows the text as a floating text and runs action when it has gone. */
    @JvmStatic
    fun showActionMessage(activity: Activity, text: String, action: Function0<*>) {
        floatText(activity, text, Color.WHITE, 0f, TEXT_DURATION, 24f)
        // The action is timed on its own to the text's 1.5 s, not to the animation's end.
        handler.postDelayed({ action.invoke() }, TEXT_DURATION)
    }

    @JvmStatic
    fun showDialog(activity: Activity, text: String, action: Function0<*>) =
        showActionMessage(activity, text, action)

    // ── Kotlin library calls that some callers make through this name ───────

    /** Rethrows the exception of a failed coroutine result (the raw Result value it is given). */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        // Wrapping the raw value lets getOrThrow find a failure inside it and throw its exception.
        // Any other value passes through.
        Result.success(result).getOrThrow()
    }

    @JvmStatic
    fun checkResult(result: Any?) = throwIfFailure(result)

    @JvmStatic
    fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    @JvmStatic
    fun singletonList(element: Float): List<Float> = kotlin.collections.listOf(element)

    /**
     * The progression's last value is inclusive, so it is raised by one for nextInt's exclusive
     * bound. For example, 1..6 becomes nextInt(1, 7).
     */
    @JvmStatic
    fun randomInRange(random: Random, range: IntProgression): Int = random.nextInt(range.first, range.last + 1)
}
