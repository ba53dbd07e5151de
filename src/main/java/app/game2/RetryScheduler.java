package app.game2;

import android.os.Handler;
import android.os.Looper;

import app.core.UnitResult;
import app.flow.ResponseHandler;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import app.network.RequestError;

/**
 * Failure callback that reschedules the same request.
 */
public final class RetryScheduler extends VoidCallback implements ActionHandler {
    public final int attempt;
    public final long delayMillis;
    public final ResponseHandler onRetry;

    public RetryScheduler(int attempt, long delayMillis, ResponseHandler onRetry) {
        super(1);
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.onRetry = onRetry;
    }

    // On failure, the request is sent again ten seconds later on the main thread.
    @Override
    public final Object invoke(Object obj) {
        KotlinChecks.checkParameterNotNull((RequestError) obj, "it");
        // The fixed 10000 ms delay has no limit on attempts, so a request that keeps failing is
        // retried every ten seconds indefinitely.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(this.attempt, this.delayMillis, this.onRetry), 10000L);
        return UnitResult.INSTANCE;
    }
}
