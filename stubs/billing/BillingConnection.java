// Stands in for Play Billing's BillingClient under the name BaseActivity uses: startConnection as connect,
// endConnection as disconnect. Implemented by app.store.BillingService.
package billing;

import com.android.billingclient.api.BillingClientStateListener;

public interface BillingConnection {
    void connect(BillingClientStateListener listener);

    void disconnect();
}
