package app.tasks;

import app.game2.BillingManager;
import app.game2.ResultHandler;

/**
 * Posted by BillingManager.retryConnection (kind 1): starts the billing client's connection again,
 * through ResultHandler's ON_BILLING_CONNECTED; with no client there is nothing to reconnect.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;

    public RetryRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The static client is read once, so the null check and the call use the same reference
        // even if the field changes in between.
        Object client = BillingManager.billingClient;
        if (client != null) {
            ResultHandler.ON_BILLING_CONNECTED.invoke(client);
        }
    }
}
