package app.actions;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.holders.DialogHolder;

/**
 * Actions run when an animation ends, chosen by kind: 1 hands the tile to the action
 * (FadeOutWithCallbackCoroutine); 3 closes the dialog, then runs the callback
 * (FadeOutOnEndListener); 4 takes the faded-out overlay off its container
 * (RepeatingAnimationListener).
 */
public final class DeferredAction extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        // Arity 0, as a Function0.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ((Function1) this.first).invoke(this.second);
                break;
            case 3:
                ((Dialog) this.first).dismiss();
                ((Function0) this.second).invoke();
                break;
            // Every kind other than 1 and 3 lands here, kind 4 among them. first must be a
            // ViewGroup and second a DialogHolder.
            default:
                ((ViewGroup) this.first).removeView((View) ((DialogHolder) this.second).rootLayout);
                break;
        }
        // Function0 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
