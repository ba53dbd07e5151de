/*
 * Holds the welcome screen's views exactly as passed in and looks nothing up, so whoever
 * constructs it must supply each view from that layout, already found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the welcome layout R.layout.activity_welcome (WelcomeSlider).
 */
public final class WelcomeBinding {
    public final RelativeLayout root;
    public final TextView loginButton;
    public final ImageView logo;
    public final TextView text;

    public WelcomeBinding(RelativeLayout root, TextView loginButton, ImageView logo, TextView text) {
        this.root = root;
        this.loginButton = loginButton;
        this.logo = logo;
        this.text = text;
    }
}
