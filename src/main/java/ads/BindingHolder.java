package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.network.NetworkMonitor;
import unnamed.ConnectivityCallback;
import xyz.fenrelia.hexagon.R;

/**
 * Two holders under one name, told apart by their constructor:
 * - BaseActivity's network monitor, made from a Context: primary is the ConnectivityManager,
 *   secondary the network callback that BaseActivity registers while resumed;
 * - the binding of an option card (layout R.layout.item_option_card): root, secondary (the card's inner
 *   LinearLayout), the Lottie animation, subtitle and title.
 */
public final class BindingHolder implements NetworkMonitor {
    /**
     * This holds the ConnectivityManager in the monitor form and is null in the card form.
     */
    public final Object primary;
    public final Object secondary;
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * This is the monitor form. It has no views, so all view fields stay null.
     */
    public BindingHolder(Context context) {
        this.primary = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback is given this holder. BaseActivity registers it only while resumed.
        this.secondary = new ConnectivityCallback(this, 0);
        this.root = null;
        this.animationView = null;
        this.subtitleText = null;
        this.titleText = null;
    }

    public BindingHolder(ConstraintLayout root, LinearLayout content, LottieAnimationView animationView,
            TextView subtitleText, TextView titleText) {
        this.primary = null;
        // secondary holds the card's LinearLayout here but the network callback in the other form.
        // Readers must know which constructor made the holder before casting it.
        this.secondary = content;
        this.root = root;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
