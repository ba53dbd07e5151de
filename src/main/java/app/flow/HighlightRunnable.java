package app.flow;

import android.widget.TextView;

/**
 * Ends MainActivity.highlightView: puts the counter's own background (2131231006) back in place
 * of the highlight.
 */
public final class HighlightRunnable implements Runnable {
    public final TextView view;

    /** The last argument is the kind number the caller passes; it selects nothing here. */
    public HighlightRunnable(TextView view, int kind) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setBackgroundResource(2131231006);
    }
}
