package app.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The home screen's click listener: with a handler, a weekly button that runs it; with a view and
 * kind 1, the tap on the header's score, rank or avatar, which has no action.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Function0 handler;

    public HomeClickListener(Function0 handler) {
        this.handler = handler;
    }

    public HomeClickListener(View view, int kind) {
        // The view and kind are not kept. With no handler, onClick does nothing.
        this.handler = null;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.invoke();
        }
    }
}
