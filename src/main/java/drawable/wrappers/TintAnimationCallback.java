/*
 * Keeps an animated drawable's tint in step with a holder's tint state. At start it fixes one
 * color, and at end it restores the full color list so that later state changes recolor the
 * drawable again.
 */
package drawable.wrappers;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import graphics.TintUtils;
import widgets.TintHolder;
import widgets.TintState;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final TintHolder holder;

    public TintAnimationCallback(TintHolder tintHolder) {
        this.holder = tintHolder;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        TintState tintState = this.holder.state;
        ColorStateList colorStateList = tintState.tintList;
        if (colorStateList != null) {
            // Resolves the color for the current state array and falls back to the list's default.
            // For example, a list with only a pressed entry yields its default color when the
            // drawable is not pressed.
            TintUtils.setTint(drawable, colorStateList.getColorForState(tintState.stateArray, colorStateList.getDefaultColor()));
        }
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.holder.state.tintList;
        if (colorStateList != null) {
            TintUtils.setTintList(drawable, colorStateList);
        }
    }
}
