/*
 * Lifts a view while an animation plays. Elevation goes to 10 when the animation starts and back
 * to 0 when it ends or is cancelled. Only onAnimationEnd runs the completion callback. Kinds 0 and
 * 1 treat the target as a plain View. Any other kind casts it to ImageView, so such a kind needs
 * an ImageView or the cast throws ClassCastException.
 */
package app.game2;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import app.lang.KotlinChecks;

public final class ElevationAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 and 1 select identical behaviour; any other value takes the ImageView branch.
     */
    public final int kind;
    public final View view;
    public final Function0 onAnimationDone;

    public ElevationAnimatorListener(View view, Function0 onAnimationDone, int kind) {
        this.kind = kind;
        this.view = view;
        this.onAnimationDone = onAnimationDone;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0: KotlinChecks.checkParameterNotNull(animator, "animation"); view.setElevation(10.0f); break;
            case 1: KotlinChecks.checkParameterNotNull(animator, "animation"); view.setElevation(10.0f); break;
            default: KotlinChecks.checkParameterNotNull(animator, "animation"); ((ImageView) view).setElevation(10.0f); break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                KotlinChecks.checkParameterNotNull(animator, "animation");
                view.setElevation(0.0f);
                // The callback runs after the reset, so it sees the view back at elevation 0.
                onAnimationDone.invoke();
                break;
            case 1:
                KotlinChecks.checkParameterNotNull(animator, "animation");
                view.setElevation(0.0f);
                onAnimationDone.invoke();
                break;
            default:
                KotlinChecks.checkParameterNotNull(animator, "animation");
                ((ImageView) view).setElevation(0.0f);
                onAnimationDone.invoke();
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            // Cancel only resets the elevation; the completion callback is left to onAnimationEnd.
            case 0: KotlinChecks.checkParameterNotNull(animator, "animation"); view.setElevation(0.0f); break;
            case 1: KotlinChecks.checkParameterNotNull(animator, "animation"); view.setElevation(0.0f); break;
            default: KotlinChecks.checkParameterNotNull(animator, "animation"); ((ImageView) view).setElevation(0.0f); break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            // Repeats change nothing; each branch only checks its argument.
            case 0: KotlinChecks.checkParameterNotNull(animator, "animation"); break;
            case 1: KotlinChecks.checkParameterNotNull(animator, "animation"); break;
            default: KotlinChecks.checkParameterNotNull(animator, "animation"); break;
        }
    }
}
