package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.OverlayBinding;
import ui.ToolbarBinding;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the timed game layout R.layout.activity_timer_game (TimerBasedGameActivity). The header include is
 * read as scoreHolder (its score view) and as dialogHolder (avatar, name and score); the hint
 * button is submitButton, also read as actionButton.
 */
public final class GameBinding {
    public final FrameLayout root;
    public final TextView pauseButton;
    public final TextView submitButton;
    public final TextView actionButton;
    public final OverlayBinding boardLayout;
    public final ToolbarBinding scoreHolder;
    public final binding.DialogHolder dialogHolder;
    public final ImageView quitButton;
    public final TextView levelText;
    public final TextView sumText;
    public final TextView remainingText;
    public final TextView timerText;

    /**
     * submitButton comes before pauseButton here, unlike the fields. Both are TextViews, so
     * swapping them compiles and swaps the buttons' roles.
     */
    public GameBinding(FrameLayout root, TextView submitButton, TextView pauseButton, OverlayBinding boardLayout,
            ToolbarBinding scoreHolder, ImageView quitButton, TextView levelText, TextView sumText,
            TextView remainingText, TextView timerText) {
        this.root = root;
        this.pauseButton = pauseButton;
        this.submitButton = submitButton;
        this.actionButton = submitButton;
        this.boardLayout = boardLayout;
        this.scoreHolder = scoreHolder;
        // Built once from scoreHolder's views, so dialogHolder and scoreHolder reach the same
        // avatar, name and score views. scoreHolder must not be null here, or this throws.
        this.dialogHolder = new binding.DialogHolder(scoreHolder.icon, scoreHolder.nameText, scoreHolder.scoreText);
        this.quitButton = quitButton;
        this.levelText = levelText;
        this.sumText = sumText;
        this.remainingText = remainingText;
        this.timerText = timerText;
    }
}
