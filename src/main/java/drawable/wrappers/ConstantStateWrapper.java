/*
 * Wraps another drawable's constant state, so each drawable it creates is a DelegatingDrawable
 * around a fresh drawable from that state. The three newDrawable overloads differ only in the
 * resources and theme they forward. Configuration and theme queries are passed straight to the
 * wrapped state.
 */
package drawable.wrappers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public ConstantStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public Drawable newDrawable() {
        DelegatingDrawable drawableWrapper = new DelegatingDrawable(null);
        // The delegate has to be assigned before setCallback, which reads it. Setting the callback
        // makes invalidation and scheduling requests from the inner drawable reach the wrapper.
        drawableWrapper.delegate = this.delegate.newDrawable();
        drawableWrapper.delegate.setCallback(drawableWrapper.callback);
        return drawableWrapper;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        DelegatingDrawable drawableWrapper = new DelegatingDrawable(null);
        drawableWrapper.delegate = this.delegate.newDrawable(resources);
        drawableWrapper.delegate.setCallback(drawableWrapper.callback);
        return drawableWrapper;
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        DelegatingDrawable drawableWrapper = new DelegatingDrawable(null);
        drawableWrapper.delegate = this.delegate.newDrawable(resources, theme);
        drawableWrapper.delegate.setCallback(drawableWrapper.callback);
        return drawableWrapper;
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }
}
