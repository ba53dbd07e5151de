/*
 * Sends a coin adjustment request through NetworkClient and pairs it with a RetryScheduler as the
 * network failure handler. On failure, that handler posts another instance of this runnable. The
 * two classes thus form a loop that repeats with the same attempt and delay values for as long as
 * the request keeps failing.
 */
package app.game2;

import android.content.Context;

import app.collections.ConsumerAdapter;
import kotlin.jvm.functions.Function1;
import app.lang.KotlinChecks;
import app.remote.NetworkClient;

public final class DelayedRetryRunnable implements Runnable {
    public final Function1 onRetry;
    public final int attempt;
    public final long delayMillis;

    public DelayedRetryRunnable(int attempt, long delayMillis, Function1 onRetry) {
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.onRetry = onRetry;
    }

    @Override
    public final void run() {
        Function1 handler = this.onRetry;
        BillingManager shopManager = BillingManager.INSTANCE;
        String endpoint = NetworkClient.baseUrl;
        Context context = BillingManager.appContext;
        // appContext must be set before this runs; a null context throws here.
        KotlinChecks.checkNotNull(context);
        long delay = this.delayMillis;
        Long boxedDelay = delay;
        int attempt = this.attempt;
        // A new RetryScheduler is built from the same values, so every failure schedules exactly
        // one more run.
        NetworkClient.adjustCoin(context, attempt, boxedDelay, new RetryScheduler(attempt, delay, handler), null, new ConsumerAdapter(handler, 13), 16);
    }
}
