package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a laid-out view into a bitmap of its size, for sharing a screen as a picture. */
public final class ViewRenderer {
    private ViewRenderer() {
    }

    public static Bitmap render(View view) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw. At four
        // bytes per pixel, a 1080 by 1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
