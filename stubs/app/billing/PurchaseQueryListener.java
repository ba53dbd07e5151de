// Stands in for Play Billing's PurchasesResponseListener under the name BillingUpdateListener implements.
package app.billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesQueried(BillingStatus billingResult, List purchases);
}
