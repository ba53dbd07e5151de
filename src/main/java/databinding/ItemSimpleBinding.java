/*
 * Inflates item_rank and captures its views by id into final fields in one step. Callers must go
 * through inflate, because the constructor is private and expects the already inflated root.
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
 * Binding of one row of the global ranking (R.layout.item_rank); LeaderboardAdapter calls it
 * RankItemBinding. The overlay covers the row until its data is bound.
 */
public final class ItemSimpleBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView avatar;
    public final TextView time;
    public final TextView rank;
    public final TextView name;
    public final TextView level;
    public final TextView score;
    public final View overlay;

    /**
     * The root must be a ConstraintLayout or the cast throws. findViewById returns null for an id
     * missing from the layout, and that null is stored without a check.
     */
    private ItemSimpleBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.avatar = (ShapeableImageView) view.findViewById(R.id.avatar);
        this.time = (TextView) view.findViewById(R.id.text_last_seen);
        this.rank = (TextView) view.findViewById(R.id.rank_text);
        this.name = (TextView) view.findViewById(R.id.text_member_name);
        this.level = (TextView) view.findViewById(R.id.text_member_level);
        this.score = (TextView) view.findViewById(R.id.text_member_score);
        this.overlay = view.findViewById(R.id.rank_overlay);
    }

    public static ItemSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater.inflate returns the
        // parent, not the row, so the root cast and the lookups would act on the parent.
        return new ItemSimpleBinding(inflater.inflate(R.layout.item_rank, parent, attachToParent));
    }
}
