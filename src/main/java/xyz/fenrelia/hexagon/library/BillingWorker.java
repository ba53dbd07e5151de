package xyz.fenrelia.hexagon.library;

import app.store.BillingService;

/**
 * Holds the billing client whose purchases BillingUpdateListener hands to the purchase jobs, which
 * acknowledge them through it.
 */
public final class BillingWorker {
    /**
     * Set once in the constructor and final, so every reader sees the same client.
     */
    public final BillingService billingClient;

    public BillingWorker(BillingService billingClient) {
        this.billingClient = billingClient;
    }
}
