package app.game2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Falls back to the cached profile image when loading it failed.
public final class CachedImageLoader extends Lambda implements Function1 {
    public final String cachedImageName;
    public final File file;
    public final Lambda onBitmap;
    public final Function0 onMissing;

    /**
     * The error argument passed to invoke is ignored; only the presence of the file decides the
     * path taken.
     */
    public CachedImageLoader(File file, Function1 onBitmap, String cachedImageName, Function0 onMissing) {
        super(1);
        this.cachedImageName = cachedImageName;
        this.file = file;
        this.onBitmap = (Lambda) onBitmap;
        this.onMissing = onMissing;
    }

    @Override
    public final Object invoke(Object error) {
        File file = this.file;
        // An existing file that decodes is handed on; without one, onMissing runs instead and no
        // bitmap is delivered.
        Bitmap decodeFile = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (decodeFile != null) {
            ((Function1) this.onBitmap).invoke(decodeFile);
            // Logged after the bitmap is delivered, so the log line marks a completed fallback.
            Log.e("HexagonGame", "Gagal mendapatkan profile image. Gunakan kembail " + this.cachedImageName + ".");
        } else {
            Log.e("HexagonGame", "Gagal mendapatkan profile image dan tidak punya cached image.");
            this.onMissing.invoke();
        }
        return Unit.INSTANCE;
    }
}
