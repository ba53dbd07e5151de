/*
 * Wraps platform calls, all from API level 29, that build window insets, set system bar contrast
 * enforcement and save styleable attribute data. Each method passes its arguments to a single
 * platform call, so callers can use these APIs by calling static methods.
 */
package app.windowcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WindowCompatHelper {

    /**
     * Starts with no insets set, so each type stays at its default until a setter below is called.
     */
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from a copy of the given insets, so setters change only the types they name.
     */
    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * Turns contrast enforcement off for the status bar but on for the navigation bar in the
     * method below.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * Passes 0 as the default style resource, so only `defStyleAttr` takes part.
     */
    public static void saveStyleableAttributes(RecyclerView view, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, attrs, set, a, defStyleAttr, 0);
    }
}
