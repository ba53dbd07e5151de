package views;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the profile header include (id R.id.header in layout R.layout.activity_base), filled in by
 * BaseActivity. The Kotlin callbacks read the level text as primaryText and the name as
 * secondaryText.
 */
public final class HeaderViews {
    /**
     * These fields can be changed and start out null; they must be set before the header is
     * filled.
     */
    public ShapeableImageView avatarView;
    public TextView levelText;
    public TextView scoreText;
    public TextView nameText;
    public TextView coinsText;
    public TextView rankText;

    /**
     * Returns levelText itself, not a separate view.
     */
    public final TextView getPrimaryText() {
        return levelText;
    }

    public final TextView getSecondaryText() {
        return nameText;
    }
}
