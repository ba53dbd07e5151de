package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of the welcome layout 2131558430 (WelcomeSlider).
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
