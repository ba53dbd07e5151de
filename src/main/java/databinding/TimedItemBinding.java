/*
 * Inflates item_timed_rank and finds each view by id into final fields. inflate is the only way to
 * build one, because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import xyz.fenrelia.hexagon.R;

/**
 * Binding of one row of a week's ranking (R.layout.item_timed_rank): rank, avatar, name, finishing
 * time, total cost and total length.
 */
public final class TimedItemBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView avatar;
    public final TextView name;
    public final TextView rank;
    public final TextView time;
    public final TextView cost;
    public final TextView length;

    private TimedItemBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.avatar = (ShapeableImageView) view.findViewById(R.id.avatar);
        this.name = (TextView) view.findViewById(R.id.text_member_name);
        this.rank = (TextView) view.findViewById(R.id.rank_text);
        // time, name, rank and avatar use the same ids as the global ranking row. Both layouts
        // have to keep those ids, or the lookups return null.
        this.time = (TextView) view.findViewById(R.id.text_last_seen);
        this.cost = (TextView) view.findViewById(R.id.cost_text);
        this.length = (TextView) view.findViewById(R.id.length_text);
    }

    public static TimedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The same attachToParent rule holds as for the rank row: attaching returns the parent,
        // which the constructor would then cast and search.
        return new TimedItemBinding(inflater.inflate(R.layout.item_timed_rank, parent, attachToParent));
    }
}
