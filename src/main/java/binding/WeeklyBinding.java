package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import views.HeaderViews;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the home layout R.layout.activity_base (BaseActivity), filled in field by field by BaseActivity.
 * The Kotlin callbacks read the header as `bar`.
 */
public final class WeeklyBinding {
    /**
     * These fields are not final and start as null. Reads made before BaseActivity fills them see
     * null.
     */
    public ConstraintLayout root;
    public LinearLayout optionList;
    public HeaderViews header;
    public ImageView menuButton;
    public LottieAnimationView animationView;
    public TextView versionText;
    public TextView footerText;

    /**
     * This returns the same object as header, under the name the Kotlin callbacks read.
     */
    public final HeaderViews getBar() {
        return header;
    }
}
