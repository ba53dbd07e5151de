/*
 * Keeps one process-wide countdown in static fields. start records the end time and launches a
 * single CountdownLoop on the IO dispatcher, while cancel and getRemainingTime clear the running
 * flag.
 */
package app.game2;

import android.util.Log;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CountdownTimer {
    public static boolean expired;
    public static boolean running;

    public static long duration;
    public static long endTime;
    public static long seconds;

    public static Function1 onTick = ResultHandler.IGNORE_LONG;
    public static Function0 onFinish = ConstantSupplier.NO_OP_9;

    /**
     * Synchronized on the class so that two concurrent starts cannot both see running as false and
     * launch two loops.
     */
    public static synchronized void start(long duration) {

        // Durations of 100 ms or less finish right away
        if (duration <= 100) {

            ((Function0) CountdownTimer.onFinish).invoke();

        } else {

            Log.d("HexagonGame", "function start is called!");

            long currentTime = System.currentTimeMillis();

            CountdownTimer.endTime = currentTime + duration;
            // Whole seconds, truncated: a duration of 5500 ms gives 5.
            CountdownTimer.seconds = (CountdownTimer.endTime - currentTime) / 1000;
            CountdownTimer.expired = false;
            CountdownTimer.duration = duration;

            // When a loop is already running, only the fields above are reset and no second loop
            // is launched.
            if (!CountdownTimer.running) {

                Log.d("HexagonGame", "Start runing MyTimer");
                CountdownTimer.running = true;

                CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.io), new CountdownLoop(2, null));

            }

        }
    }

    /** Stops the running countdown without calling onFinish; the loop returns at its next check. */
    public static void cancel() {
        CountdownTimer.running = false;
        CountdownTimer.expired = false;
        CountdownTimer.duration = 0;
    }

    public static long getRemainingTime() {

        // Clears running and duration as cancel does but leaves expired alone. The result goes
        // negative once endTime has passed: an endTime of 10000 read at 12000 gives -2000.
        CountdownTimer.running = false;
        CountdownTimer.duration = 0;

        return CountdownTimer.endTime - System.currentTimeMillis();
    }

}
