/*
 * The ImageView is read from the holder's value on every step, so that value must be an ImageView.
 * The first bitmap is never shown here.
 */
package app.game2

import android.graphics.Bitmap
import android.widget.ImageView
import app.holders.ResultHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Cycles through the bitmaps once per second while the scope is active.
internal suspend fun CoroutineScope.slideshowJob(bitmaps: List<Bitmap>, imageHolder: ResultHolder) {
        // With zero or one bitmap there is nothing to cycle, so it returns at once.
        if (bitmaps.size <= 1) return
        var idx = 0
        if (!isActive) return
        delay(1000)
        while (true) {
            // The modulo wraps the index: with three bitmaps the shown order is 1, 2, 0, 1, and so
            // on.
            idx = (idx + 1) % bitmaps.size
            (imageHolder.value as ImageView).setImageBitmap(bitmaps[idx])
            if (!isActive) return
            delay(1000)
        }
    }
