/*
 * Holds the seven views of one inflated player row, each passed in by the caller and kept final.
 * Unlike the rank row bindings, it does no inflation or id lookup itself.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of one player row of the history list (layout R.layout.item_member).
 */
public final class ItemStatsBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView photoView;
    public final TextView coinView;
    public final TextView lastSeenView;
    public final TextView levelView;
    public final TextView nameView;
    public final TextView scoreView;

    /**
     * Each argument goes to the field of the same name, in declaration order; none is checked for
     * null.
     */
    public ItemStatsBinding(ConstraintLayout root, ShapeableImageView photoView, TextView coinView,
            TextView lastSeenView, TextView levelView, TextView nameView, TextView scoreView) {
        this.root = root;
        this.photoView = photoView;
        this.coinView = coinView;
        this.lastSeenView = lastSeenView;
        this.levelView = levelView;
        this.nameView = nameView;
        this.scoreView = scoreView;
    }
}
