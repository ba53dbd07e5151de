/*
 * Polls condition every 100 ms with no time limit, then posts onReady to the main thread.
 */
package app.game2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun waitUntilTrue(condition: () -> Boolean, onReady: () -> Unit) {
    while (!condition()) {
        delay(100)
    }
    CoroutineScope(Dispatchers.Main).launch {
        onReady()
    }
}
