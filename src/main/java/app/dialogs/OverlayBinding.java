package app.dialogs;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the overlay layout R.layout.dialog_loading: a full-size ConstraintLayout with a Lottie
 * animation and a message under it. app.holders.DialogHolder is the same binding with the names
 * the screens use for its root.
 */
public class OverlayBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final TextView message;

    /**
     * Protected, so only a subclass or this package can build one.
     */
    protected OverlayBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, TextView message) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.message = message;
    }
}
