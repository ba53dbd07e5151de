/*
 * Holds the three views of one account-chooser row, and ConsumerAdapter kind 6 puts a loaded
 * avatar bitmap into avatar.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of one account of the account chooser (layout R.layout.item_account).
 */
public final class AccountItemBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatar;
    public final TextView name;

    /**
     * Only stores the views it is given; it neither inflates the layout nor finds the views in it.
     */
    public AccountItemBinding(LinearLayout root, ShapeableImageView avatar, TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
    }
}
