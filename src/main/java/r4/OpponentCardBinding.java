package r4;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the opponent card (R.layout.item_muted_card) that OneOnOneGame shows when the
 * opponent has joined.
 */
public final class OpponentCardBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView avatar;
    public final TextView nameText;

    /**
     * Keeps the views exactly as given; the caller finds them in the inflated card and passes them
     * in this order.
     */
    public OpponentCardBinding(ConstraintLayout root, ShapeableImageView avatar, TextView nameText) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
