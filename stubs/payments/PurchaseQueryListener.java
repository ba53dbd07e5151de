// Stands in for Play Billing's PurchasesResponseListener under the name MultiTypeCallbacks implements.
package payments;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesQueried(BillingResponse billingResult, List purchases);
}
