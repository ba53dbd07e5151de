package common;

import android.widget.LinearLayout;
import android.widget.TextView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of one history item (layout R.layout.item_solution): a title over a container that the adapter
 * fills with rows.
 */
public final class DialogHolder {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView titleView;

    /** The last argument is the kind number the caller passes; it selects nothing here. */
    public DialogHolder(LinearLayout root, LinearLayout container, TextView titleView, int kind) {
        // kind is not stored, so two items built with different kinds are identical.
        this.root = root;
        this.container = container;
        this.titleView = titleView;
    }
}
