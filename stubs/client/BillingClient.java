// Stands in for Play Billing's BillingClient under the name BillingEventHandler uses (consumeAsync as consume).
// Implemented by app.store.BillingService.
package client;

import com.android.billingclient.api.ConsumeResponseListener;

import consume.ConsumeParams;

public interface BillingClient {
    void consume(ConsumeParams params, ConsumeResponseListener listener);
}
