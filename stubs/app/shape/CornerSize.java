// Stand-in for Material's CornerSize as the library copy app/shape/CornerPathBuilder uses it. Nothing in the app
// calls it.
package app.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getSize(RectF bounds);
}
