package binding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The timed game's header include as GameActivityAction reads it (databinding.GameBinding.dialogHolder):
 * the player's avatar, name and score views.
 */
public final class DialogHolder {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * databinding.GameBinding passes its header's nameText as titleText and scoreText as
     * messageText.
     */
    public DialogHolder(ImageView icon, TextView titleText, TextView messageText) {
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
