package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of one account of the account chooser (layout 2131558436).
 */
public final class AccountItemBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatar;
    public final TextView name;

    public AccountItemBinding(LinearLayout root, ShapeableImageView avatar, TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
    }
}
