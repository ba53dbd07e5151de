package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import xyz.fenrelia.hexagon.R;

/**
 * Binding of the board include (id R.id.board in the game layouts): a HorizontalScrollView holding
 * a ScrollView holding the FrameLayout that GameBoardActivity.layoutHexes fills with the tiles.
 * The screens call that FrameLayout container, board, frame or boardFrame; all four are the same view.
 */
public class OverlayBinding {
    public final HorizontalScrollView scrollView;
    public final FrameLayout container;
    public final FrameLayout board;
    public final FrameLayout frame;
    public final FrameLayout boardFrame;

    protected OverlayBinding(HorizontalScrollView scrollView, FrameLayout container) {
        this.scrollView = scrollView;
        this.container = container;
        // The four names are aliases of container, not copies: all four are the same view object.
        this.board = container;
        this.frame = container;
        this.boardFrame = container;
    }

    public static OverlayBinding bind(View view) {
        // The view passed must be the include's root HorizontalScrollView; board_frame is looked
        // up inside it, and a missing id leaves container null.
        return new OverlayBinding((HorizontalScrollView) view, (FrameLayout) view.findViewById(R.id.board_frame));
    }
}
