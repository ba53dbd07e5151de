// Stands in for Play Billing's BillingClient under the name AcknowledgePurchaseCoroutine and ResultHandler use:
// startConnection as submit, acknowledgePurchase as acknowledge. Implemented by app.store.BillingService.
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;

import app.params.AcknowledgeParams;

public interface BillingConnection {
    void submit(BillingClientStateListener listener);

    void acknowledge(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener);
}
