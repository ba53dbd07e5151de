/*
 * Logs that a purchase was found while the connection was starting, then acknowledges it with the
 * worker's billing client and suspends until that completes.
 */
package app.game2

import android.util.Log
import com.android.billingclient.api.Purchase
import xyz.fenrelia.hexagon.library.BillingWorker

internal suspend fun startConnectionPurchaseJob(worker: BillingWorker, purchase: Purchase) {
                    Log.i("HexagonGame", "Purchased in BillingWorker on Start Connection!")
                    BillingManager.acknowledgePurchase(
                        billingClient = worker.billingClient,
                        purchase = purchase
                    )
                }
