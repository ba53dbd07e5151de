/*
 * Checks how CachedImageLoader handles a failure with the cache file absent, holding a valid PNG,
 * and holding a cut-short PNG. Both of its callbacks write into one shared list. Each step removes
 * what the previous call added, so the last check sees only the last call's entry.
 */
package app.game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@RunWith(RobolectricTestRunner.class)
public class CachedImageLoaderTest {
    /**
     * A Kotlin one-argument function that appends every value it is given to the list, so the test
     * can read what the loader delivered.
     */
    static final class Collect extends Lambda<Object> implements Function1<Object, Object> {
        final List<Object> into;

        Collect(List<Object> into) {
            // The arity given to Lambda must be 1 to match Function1.
            super(1);
            this.into = into;
        }

        @Override
        public Object invoke(Object value) {
            return into.add(value);
        }
    }

    @Test
    public void fallsBackToTheCachedImageOrReportsItMissing() throws Exception {
        List<Object> got = new ArrayList<>();
        // The file sits in the app's cache directory and does not exist at the first call, which
        // leaves the loader nothing to fall back to.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        CachedImageLoader loader = new CachedImageLoader(file, new Collect(got), "avatar.png",
                () -> got.add("missing"));

        loader.invoke(new Exception("offline"));
        assertEquals("missing", got.remove(0));

        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 3 by 2 PNG, so the decoded bitmap's width of 3 can be checked.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        loader.invoke(new Exception("offline"));
        Bitmap bitmap = (Bitmap) got.remove(0);
        assertNotNull(bitmap);
        assertEquals(3, bitmap.getWidth());

        // A cached file that was cut short decodes to nothing, as on a phone: reported missing, not a crash.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        loader.invoke(new Exception("offline"));
        // The two earlier removes emptied the list, so a single "missing" shows the cut-short file
        // added no bitmap.
        assertEquals(Arrays.asList("missing"), got);
    }
}
