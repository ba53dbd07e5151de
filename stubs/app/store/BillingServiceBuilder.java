// Stands in for Play Billing's BillingClient.Builder: the context and the purchases-updated listener of a client.
package app.store;

import android.content.Context;

import app.shape.BillingOptions;
import payments.PurchaseUpdateListener;

public class BillingServiceBuilder {
    private final Context context;
    public PurchaseUpdateListener listener;
    public BillingOptions pendingPurchases;

    public BillingServiceBuilder(Context context) {
        this.context = context;
    }

    public BillingService build() {
        return new BillingService(context, listener);
    }
}
