// Stands in for Play Billing's PurchasesUpdatedListener (the listener a BillingService is built with): told the
// outcome of a purchase flow and of purchases made, with the purchases (an empty list when there are none).
package payments;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
