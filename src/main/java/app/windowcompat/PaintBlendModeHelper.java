/*
 * Sets a Paint's blend mode from an object that must be a BlendMode.
 */
package app.windowcompat;

import android.graphics.BlendMode;
import android.graphics.Paint;

public abstract class PaintBlendModeHelper {

    public static void setBlendMode(Paint paint, Object blendMode) {
        paint.setBlendMode((BlendMode) blendMode);
    }
}
