/*
 * Polls a Stopwatch every 100 ms, posting each new whole-second elapsed count to elapsedHandler on
 * the main thread.
 */
package app.game2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun timerLoop(timer: Stopwatch) {

    // Looping elapsed
    while(timer.running) {
        // Integer division floors: 2,999 ms gives 2.
        val secondsElapsed = (System.currentTimeMillis() - timer.startTime) / 1000

        if (secondsElapsed != timer.elapsedTime) {
            timer.elapsedTime = secondsElapsed
            CoroutineScope(Dispatchers.Main).launch{
                timer.elapsedHandler.invoke(secondsElapsed);
            }
        }

        // Berhenti pada tahap ini jika sudah di destroy
        if (!timer.running) {
            return;
        }
        delay(100)
    }
    // Reached only when running turned false during the delay; a stop caught by the check above
    // skips finishHandler.
    CoroutineScope(Dispatchers.Main).launch {
        timer.finishHandler.invoke()
    }
}
