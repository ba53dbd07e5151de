/*
 * Chains a fade onto another animation for an overlay dialog. When the first animation ends, the
 * overlay's root layout is faded from alpha 1 to 0. A DeferredAction holding the dialog and the
 * completion callback is passed to that fade. Start, cancel and repeat events only check their
 * argument.
 */
package app.game2;

import android.animation.Animator;
import android.app.Dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.DeferredAction;
import app.animation.AnimationUtils;
import app.dialogs.OverlayBinding;
import kotlin.jvm.functions.Function0;
import app.lang.KotlinChecks;

public final class FadeOutOnEndListener implements Animator.AnimatorListener {
    public final OverlayBinding root;
    public final Dialog dialog;
    public final Function0 onComplete;

    public FadeOutOnEndListener(OverlayBinding root, Dialog dialog, Function0 onComplete) {
        this.root = root;
        this.dialog = dialog;
        this.onComplete = onComplete;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
        // rootLayout must be a ConstraintLayout or the cast fails, and the null check stops a
        // missing layout before the fade.
        ConstraintLayout constraintLayout = (ConstraintLayout) root.rootLayout;
        KotlinChecks.checkExpressionNotNull(constraintLayout, "root");
        // The fade runs from fully opaque to fully transparent, and the dialog and onComplete
        // reach it only through the DeferredAction argument.
        AnimationUtils.animateAlpha(
                constraintLayout,
                new float[]{ 1.0f, 0.0f },
                0L,
                new DeferredAction(3, dialog, onComplete),
                4);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Nothing is started here; any fade is left to onAnimationEnd.
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        KotlinChecks.checkParameterNotNull(animator, "animation");
    }
}
