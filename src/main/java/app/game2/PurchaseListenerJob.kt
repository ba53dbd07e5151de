/*
 * Logs that a purchase came through the listener path, then acknowledges it with the worker's
 * billing client and suspends until that finishes.
 */
package app.game2

import android.util.Log
import com.android.billingclient.api.Purchase
import xyz.fenrelia.hexagon.library.BillingWorker

internal suspend fun purchaseListenerJob(worker: BillingWorker, purchase: Purchase) {
        Log.i("HexagonGame", "Purchased in BillingWorker on Listener!")
        BillingManager.acknowledgePurchase(
            billingClient = worker.billingClient,
            purchase = purchase
        )
    }
