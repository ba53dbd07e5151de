/*
 * Forwards invalidate, schedule and unschedule requests from an inner drawable to its owning
 * DelegatingDrawable, which handles them as its own. The drawable argument is ignored, so any
 * drawable using this callback acts on the owner.
 */
package drawable.wrappers;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final DelegatingDrawable owner;

    public DrawableCallbackDelegate(DelegatingDrawable drawableWrapper) {
        this.owner = drawableWrapper;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long delay) {
        this.owner.scheduleSelf(runnable, delay);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.owner.unscheduleSelf(runnable);
    }
}
