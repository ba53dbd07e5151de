/*
 * Times a run in wall-clock milliseconds and starts a background ticker on the IO dispatcher while
 * running. begin and stop toggle the running flag, which keeps a second ticker from being
 * launched.
 */
package app.game2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Stopwatch {
    public long startTime;
    public long elapsedTime;
    public Function1 elapsedHandler = ResultHandler.IGNORE_LONG_ALT;
    public Function0 finishHandler = ConstantSupplier.NO_OP_12;
    public boolean running;

    public static void start(Stopwatch stopwatch) {
        stopwatch.begin(System.currentTimeMillis());
    }

    // Starts the ticker coroutine unless the stopwatch is already running.
    public final void begin(long j4) {
        if (!this.running) {
            this.startTime = j4;
            this.running = true;
            coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), new ElapsedTicker(this, null));
        }
    }

    public final long stop() {
        this.running = false;
        // If begin never ran, startTime is 0 and this returns the full current epoch time;
        // elapsedTime is not updated here.
        return System.currentTimeMillis() - this.startTime;
    }
}
