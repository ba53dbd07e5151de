// Stand-in for AndroidX's AnimatedVectorDrawableCompat as the library copies in drawable/wrappers use it (its
// constructor is private and its delegate and callback fields package-private): a drawable that draws the one it
// wraps. Nothing in the app calls it.
package drawable.wrappers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends Drawable {
    public Drawable delegate;
    public final DrawableCallbackDelegate callback = new DrawableCallbackDelegate(this);

    public DelegatingDrawable(Context context) {
    }

    /**
     * Until delegate is set, each override below throws NullPointerException.
     */
    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }
}
