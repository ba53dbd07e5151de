package app.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.dialogs.OverlayBinding;

import xyz.fenrelia.hexagon.R;

/**
 * The overlay binding (see OverlayBinding) as the waiting and loading dialogs use it: its root is
 * read as root, content and rootLayout.
 */
public class DialogHolder extends OverlayBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;

    /**
     * The same root view serves as root, as content and as the overlay's root.
     */
    protected DialogHolder(ConstraintLayout root, LottieAnimationView animationView, TextView message) {
        super(root, animationView, message);
        this.root = root;
        this.content = root;
    }

    public static DialogHolder inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; the caller attaches the
        // view.
        View view = inflater.inflate(R.layout.dialog_loading, null, false);
        // The casts throw if the layout's root is not a ConstraintLayout. A missing id passes null
        // on.
        return new DialogHolder((ConstraintLayout) view, (LottieAnimationView) view.findViewById(R.id.loading_animation),
                (TextView) view.findViewById(R.id.loading_message));
    }
}
