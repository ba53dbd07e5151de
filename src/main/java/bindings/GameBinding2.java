/*
 * Holds the views of one inflated one-on-one screen in final fields. The constructor takes each
 * view once and stores the board include under two field names, so code reading either name gets
 * the same object.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ui.ToolbarBinding;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the one-on-one layout R.layout.activity_one_on_one (OneOnOneGame). The board include is read as board
 * and as header; leftImage shows the player's own avatar, rightImage the opponent's.
 */
public final class GameBinding2 {
    public final FrameLayout root;
    public final ToolbarBinding board;
    public final ToolbarBinding header;
    public final ShapeableImageView leftImage;
    public final ShapeableImageView rightImage;
    public final ImageView imageButton;
    public final TextView textButton;
    public final TextView sumText;
    public final TextView secondaryText;
    public final TextView countText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView userNameText;
    public final TextView timerText;

    /**
     * Takes thirteen views, one for each field except header, and stores them as given. Nothing is
     * looked up or checked here, so a null argument stays null in its field.
     */
    public GameBinding2(FrameLayout root, ToolbarBinding board, ShapeableImageView leftImage,
            ShapeableImageView rightImage, ImageView imageButton, TextView textButton, TextView sumText,
            TextView secondaryText, TextView countText, TextView detailText, TextView statusText,
            TextView userNameText, TextView timerText) {
        this.root = root;
        this.board = board;
        // header is the same ToolbarBinding as board, not a second include, so a change made
        // through one name shows through the other.
        this.header = board;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.imageButton = imageButton;
        this.textButton = textButton;
        this.sumText = sumText;
        this.secondaryText = secondaryText;
        this.countText = countText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.userNameText = userNameText;
        this.timerText = timerText;
    }
}
