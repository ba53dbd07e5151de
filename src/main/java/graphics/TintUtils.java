// AndroidX core's DrawableCompat tint calls under the name the library copy drawable/wrappers/TintAnimationCallback
// gives them.
package graphics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Only static forwards, so no instance is ever made.
 */
public final class TintUtils {
    private TintUtils() {
    }

    /**
     * Sets one colour for every state; setTintList sets one per state.
     */
    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }
}
