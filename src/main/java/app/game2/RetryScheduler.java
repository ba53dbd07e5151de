/*
 * Failure handler for a network request that schedules a DelayedRetryRunnable with the same
 * attempt, delay and callback. Together with DelayedRetryRunnable, it repeats the request every
 * ten seconds for as long as the request keeps failing.
 */
package app.game2;

import android.os.Handler;
import android.os.Looper;

import app.core.UnitResult;
import kotlin.jvm.functions.Function1;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import com.android.volley.VolleyError;

public final class RetryScheduler extends VoidCallback implements ActionHandler {
    public final int attempt;
    public final long delayMillis;
    public final Function1 onRetry;

    public RetryScheduler(int attempt, long delayMillis, Function1 onRetry) {
        super(1);
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.onRetry = onRetry;
    }

    // On failure, the request is sent again ten seconds later on the main thread.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a VolleyError; its contents are not used.
        KotlinChecks.checkParameterNotNull((VolleyError) obj, "it");
        // The ten-second wait is fixed; delayMillis is only handed on to the next request, not
        // used as this wait.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(this.attempt, this.delayMillis, this.onRetry), 10000L);
        return UnitResult.INSTANCE;
    }
}
