// Stands in for Play Billing's BillingClient under the name MultiTypeCallbacks uses (consumeAsync as consume).
// Implemented by app.store.BillingService.
package payments;

import com.android.billingclient.api.ConsumeResponseListener;

import purchases.ConsumeRequest;

public interface StoreClient {
    void consume(ConsumeRequest params, ConsumeResponseListener listener);
}
