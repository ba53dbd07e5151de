package app.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import android.widget.TextView;

/**
 * Views of one winner row (R.layout.layout_rowuser) of last week's winners dialog, filled in by
 * ResultCallback.
 */
public final class RowViews {
    /**
     * All fields stay null until the row is filled in.
     */
    public ConstraintLayout root;
    public ShapeableImageView image;
    public TextView nameText;
    public TextView positionText;
}
