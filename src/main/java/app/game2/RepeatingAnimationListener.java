/*
 * Replays a Lottie animation a bounded number of times and then fades out its dialog. Each time
 * the animation ends, a counter is raised and a continue check is asked. While both allow it, the
 * animation plays again. Otherwise the finish callback runs and the root layout fades from alpha 1
 * to 0. The counter is an IntRef, so its value is shared with whoever created it and persists
 * across replays.
 */
package app.game2;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.actions.DeferredAction;
import app.animation.AnimationUtils;
import kotlin.jvm.functions.Function0;
import app.holders.DialogHolder;
import kotlin.jvm.internal.Ref;
import app.lang.KotlinChecks;

public final class RepeatingAnimationListener implements Animator.AnimatorListener {
    /**
     * Counts completed plays and is never reset here, so reusing the same IntRef carries the count
     * over.
     */
    public final Ref.IntRef counter;
    public final Function0 shouldContinue;
    public final int repeatCount;
    public final DialogHolder binding;
    public final Function0 onFinished;
    public final ViewGroup container;

    public RepeatingAnimationListener(
            Ref.IntRef counter,
            Function0 shouldContinue,
            int repeatCount,
            DialogHolder binding,
            Function0 onFinished,
            ViewGroup container) {
        this.counter = counter;
        this.shouldContinue = shouldContinue;
        this.repeatCount = repeatCount;
        this.binding = binding;
        this.onFinished = onFinished;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
        counter.element++;
        // shouldContinue must return a non-null Boolean, since unboxing a null throws
        // NullPointerException; it is asked on every end, including the last.
        Boolean continueResult = (Boolean) shouldContinue.invoke();
        // With repeatCount 3 and the counter starting at 0, the first two ends replay and the
        // third end, at count 3, finishes. A false from shouldContinue finishes at once, and a
        // repeatCount of 1 or less finishes after the first play.
        if (!continueResult || counter.element >= repeatCount) {
            // onFinished runs before the fade starts, not after it.
            onFinished.invoke();
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootLayout;
            KotlinChecks.checkExpressionNotNull(constraintLayout, "root");
            AnimationUtils.animateAlpha(
                    constraintLayout,
                    new float[]{ 1.0f, 0.0f },
                    0L,
                    new DeferredAction(4, container, binding),
                    4);
        } else {
            ((LottieAnimationView) binding.animationView).playAnimation();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }
}
