/*
 * Polls LevelParser.flag every 500 ms and, once it is set, launches WelcomeFinisher on the main
 * dispatcher for the slider.
 */
package app.callbacks

import app.levels.LevelParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.fenrelia.hexagon.WelcomeSlider

class WelcomeSliderLoop(private val welcomeSlider: WelcomeSlider) {
    suspend fun run() {
        // tunggu sampai flag siap, cek tiap 500 ms
        while (!LevelParser.flag) {
            delay(500)
        }
        // A new scope is created here, so the launched job has no parent in the caller's
        // coroutine.
        CoroutineScope(Dispatchers.Main).launch(block = WelcomeFinisher(welcomeSlider, null) as suspend CoroutineScope.() -> Unit)
    }
}
