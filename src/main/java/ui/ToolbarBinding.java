package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.fenrelia.hexagon.R;

/**
 * Two include bindings under one name, told apart by how they are made: bind(View) binds the board
 * include (see OverlayBinding), the constructor the timed game's header include (id R.id.header in
 * layout R.layout.activity_timer_game: avatar R.id.avatar_small, score R.id.text_primary, name R.id.text_player_name; its last argument is the
 * kind number the caller passes, which selects nothing here). The fields of the other role stay null.
 */
public final class ToolbarBinding extends OverlayBinding {
    public final ImageView icon;
    public final TextView scoreText;
    public final TextView nameText;

    private ToolbarBinding(HorizontalScrollView scrollView, FrameLayout container) {
        super(scrollView, container);
        // In the board role the three header fields stay null.
        this.icon = null;
        this.scoreText = null;
        this.nameText = null;
    }

    public ToolbarBinding(ImageView icon, TextView scoreText, TextView nameText, int kind) {
        // In the header role the scroll view and all four board names are null, and kind is not
        // stored.
        super(null, null);
        this.icon = icon;
        this.scoreText = scoreText;
        this.nameText = nameText;
    }

    public static ToolbarBinding bind(View view) {
        // Does the same lookup as OverlayBinding.bind but returns a ToolbarBinding, as the
        // how-fast screen's toolbar field requires.
        return new ToolbarBinding((HorizontalScrollView) view, (FrameLayout) view.findViewById(R.id.board_frame));
    }
}
