/*
 * Processes a billing purchase update. On response code 0 with a non-empty list, it adds the
 * purchases to BillingManager.purchases, logs each one's age and JSON, and hands each non-pending
 * one to BillingManager.acknowledgePurchase; every other code is only logged.
 */
package app.game2

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

suspend fun onPurchaseUpdate(result: BillingResult, purchases: List<Purchase>?) {
    // A null or empty list with code 0 falls to the last branch and logs code 0.
    if (result.responseCode == 0 && purchases != null && !purchases.isEmpty()) {
        Log.d("HexagonGame", "Purchase Update Response OK")
        BillingManager.purchases.value = BillingManager.purchases.value + purchases
        for (purchase in purchases) {
            val purchaseTime = purchase.purchaseTime;
            val currentTime = System.currentTimeMillis();
            // Age in milliseconds, e.g. 1,500 = 10,000 - 8,500.
            Log.d("HexagonGame", "${currentTime - purchaseTime} = $currentTime - $purchaseTime")
            Log.d("HexagonGame", "Purchase JSON ${purchase.originalJson}");

            // Pending purchases are kept in the list but are not passed to client until a later
            // update. Nothing is sent while billingClient is null.
            if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                if (BillingManager.billingClient != null) {
                    BillingManager.acknowledgePurchase(BillingManager.billingClient!!, purchase)
                }
            }
        }
    } else if (result.responseCode == 1) {
        Log.d("HexagonGame", "Purchase is canceled")
    } else {
        Log.d("HexagonGame", "Purchase Update Response ${result.responseCode}")
    }
}
