// Stands in for Play Billing's PurchasesUpdatedListener under the name BillingUpdateListener implements.
package app.billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingStatus billingResult, List purchases);
}
