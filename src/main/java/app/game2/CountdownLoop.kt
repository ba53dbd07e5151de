package app.game2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loopingWhile() {
    // While expired is true, the loop keeps going past endTime and stops only when running turns
    // false.
    while(System.currentTimeMillis() < CountdownTimer.endTime || CountdownTimer.expired) {
        // Berhitung ketika belum berakhir
        if (!CountdownTimer.expired) {
            val remaining = CountdownTimer.endTime - System.currentTimeMillis()

            // Integer division rounds down, so with 2999 ms left this reports 2. The callback
            // fires once per whole-second change.
            val secondsRemaining = remaining / 1000

            if (secondsRemaining != CountdownTimer.seconds) {
                CountdownTimer.seconds = secondsRemaining
                CoroutineScope(Dispatchers.Main).launch {
                    CountdownTimer.onTick.invoke(secondsRemaining)
                }
            }
        }
        delay(100)

        // sudah tidak berjalan
        if (!CountdownTimer.running) {
            // A stop from outside returns early without calling onFinish or resetting the fields.
            return;
        }
    }
    // Reached only on natural expiry. The state is reset before onFinish is posted to Main; a start
    // that came in while the loop was leaving (start holds the same lock) keeps it counting instead.
    val restarted = synchronized(CountdownTimer::class.java) {
        val moved = System.currentTimeMillis() < CountdownTimer.endTime
        if (!moved) {
            CountdownTimer.running = false
            CountdownTimer.duration = 0
        }
        moved
    }
    if (restarted) return loopingWhile()

    Log.d("HexagonGame", "Looping while is finished!")

    CoroutineScope(Dispatchers.Main).launch {
        CountdownTimer.onFinish.invoke()
    }
}
