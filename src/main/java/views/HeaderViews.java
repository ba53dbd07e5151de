package views;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the profile header include (id 2131362032 in layout 2131558428), filled in by
 * BaseActivity. The Kotlin callbacks read the level text as primaryText and the name as
 * secondaryText.
 */
public final class HeaderViews {
    public ShapeableImageView avatarView;
    public TextView levelText;
    public TextView scoreText;
    public TextView nameText;
    public TextView coinsText;
    public TextView rankText;

    public final TextView getPrimaryText() {
        return levelText;
    }

    public final TextView getSecondaryText() {
        return nameText;
    }
}
