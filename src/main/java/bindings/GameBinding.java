package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ToolbarBinding;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the tutorial layout R.layout.activity_main (MainActivity). The tutorial steps name some views by
 * their part in the intro animation: topText/bottomText are the two message lines, leftPanel and
 * rightPanel the two counters, bottomHint the bottom line that shows the score and then the
 * elapsed time (also read as timerText).
 */
public final class GameBinding {
    public final FrameLayout root;
    public final ToolbarBinding footer;
    public final ImageView lineImage;
    public final ImageView skipButton;
    public final ImageView closeButton;
    public final TextView totalCounter;
    public final TextView rightPanel;
    public final TextView answerCounter;
    public final TextView leftPanel;
    public final TextView messageView;
    public final TextView topText;
    public final TextView previousMessageView;
    public final TextView bottomText;
    public final TextView levelView;
    public final TextView bottomHint;
    public final TextView timerText;

    /**
     * Ten views fill sixteen fields. Every alias is assigned here from an argument, not looked up
     * on its own.
     */
    public GameBinding(FrameLayout root, ToolbarBinding footer, ImageView lineImage, ImageView skipButton,
            ImageView closeButton, TextView totalCounter, TextView answerCounter, TextView messageView,
            TextView previousMessageView, TextView levelView) {
        this.root = root;
        this.footer = footer;
        this.lineImage = lineImage;
        this.skipButton = skipButton;
        this.closeButton = closeButton;
        this.totalCounter = totalCounter;
        // Each pair below names one view twice. Setting text or visibility through either name
        // changes the same view.
        this.rightPanel = totalCounter;
        this.answerCounter = answerCounter;
        this.leftPanel = answerCounter;
        this.messageView = messageView;
        this.topText = messageView;
        this.previousMessageView = previousMessageView;
        this.bottomText = previousMessageView;
        this.levelView = levelView;
        // levelView, bottomHint and timerText are one view, so whichever write comes last decides
        // what it shows.
        this.bottomHint = levelView;
        this.timerText = levelView;
    }
}
