package app.flow;

import android.widget.TextView;
import xyz.fenrelia.hexagon.R;

/**
 * Ends MainActivity.highlightView: puts the counter's own background (R.drawable.bg_panel) back in place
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
        // Sets bg_panel whatever the background is at the time, so a later highlight still showing
        // when this runs is removed too.
        view.setBackgroundResource(R.drawable.bg_panel);
    }
}
