package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the list layout R.layout.activity_home (HomeActivity). The list is read as recyclerView and as
 * recycler.
 */
public final class HomeBinding {
    /**
     * Holds the views passed in; nothing is looked up. TextViews passed in the wrong order are
     * swapped without a compile error.
     */
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView emptyText;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;

    /** The last argument is the kind number the caller passes; it selects nothing here. */
    public HomeBinding(ConstraintLayout root, ImageView backButton, TextView emptyText, TextView titleView,
            RecyclerView recyclerView, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        // Both names hold the same RecyclerView, so setting up one sets up the other.
        this.recycler = recyclerView;
    }
}
