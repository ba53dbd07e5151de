/*
 * Builds one billing client per process, caches it with the application context, and uses it to
 * acknowledge purchases, reconnect with growing delays and query in-app product details.
 * getBillingClient builds the client only when none is cached; queryProductDetails goes through
 * it, so later calls reuse the first instance. A query builds one "inapp" entry per id and checks
 * that the client is connected. It then awaits the async result through a CompletableDeferred,
 * records each price in productPrices and passes the list to the UI callback.
 */
package app.game2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.MultiTypeCallbacks
import app.billing.ProductQueryParams
import app.builders.ProductParamsBuilder
import app.callbacks.HomeCallback
import app.dispatch.ProductDispatcher
import app.flow.FlowLambda as ImageLoadCallback
import app.holders.ResultHolder
import app.query.QueryParamsBuilder
import app.shape.BillingOptions
import app.store.AcknowledgeParams
import app.store.BillingService
import app.store.BillingServiceBuilder
import app.store.ProductQuery
import app.store.ProductQueryResult
import app.tasks.RetryRunnable
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzco
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * Count of reconnection attempts; retryConnection increments it before computing the delay and
     * sets it back to 0 when it gives up.
     */
    var retryCount = 0
    /**
     * Null until the first getBillingClient call; after that the same instance is returned
     * whatever context is passed.
     */
    @JvmField
    var billingClient: BillingService? = null
    /**
     * Holds the application context of the first caller, not the caller's own context.
     */
    @JvmField
    var appContext: Context? = null

    /** Every purchase reported by the purchase listener, in order of arrival. */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    val dispatcher = ProductDispatcher(emptyList())

    /**
     * Installed as the listener of the client when getBillingClient builds it.
     */
    val throttle = MultiTypeCallbacks(27)

    /**
     * Product id to offer price amount, written after each successful query; entries are
     * overwritten, not removed.
     */
    val productPrices = mutableMapOf<String, Long>()

    @JvmStatic
    fun init(appContext: Context): BillingService = getBillingClient(appContext)

    internal fun getBillingClient(appContext: Context): BillingService {
        // The Elvis returns the cached client; a new one is built, configured and stored only when
        // the field is null.
        return billingClient ?: BillingServiceBuilder(appContext).apply {
            listener = throttle
            pendingPurchases = BillingOptions(7)
        }.build().also {
            billingClient = it
            BillingManager.appContext = appContext.applicationContext
        }
    }

    internal suspend fun acknowledgePurchase(
        billingClient: BillingService,
        purchase: Purchase
    ) {
        // The lookup falls back to true, so a purchase without the flag counts as acknowledged and
        // nothing is sent.
        val isAcknowledged = purchase.c.optBoolean("acknowledged", true)

        if (!isAcknowledged) {
            val params = AcknowledgeParams()
            // Takes "token" first and falls back to "purchaseToken" when it is absent.
            params.purchaseToken = purchase.c.optString(
                "token",
                purchase.c.optString("purchaseToken")
            )

            // The acknowledge call runs on the IO dispatcher, and the caller suspends until it
            // returns.
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(params, purchase)
            }
        }

    }

    // Waits retryCount² + 1 seconds before reconnecting and gives up after 10 tries.
    fun retryConnection() {
        // Incremented first, so the first call waits 1*1+1 = 2 seconds and the ninth 9*9+1 = 82
        // seconds; the tenth call takes the else branch.
        retryCount++
        val delaySeconds = retryCount * retryCount + 1
        if (retryCount < 10) {
            Log.i(
                "HexagonGame",
                "Billing Service is disconnected! Will restart connection after " + delaySeconds + " seconds!"
            )
            // The delay is converted to milliseconds as a Long and the runnable is posted to the
            // main looper.
            Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(1), delaySeconds * 1000L)
        } else {
            Log.e("HexagonGame", "Process was canceled after " + retryCount + " trials!")
            // Resetting lets a later disconnect start again from a 2-second delay.
            retryCount = 0
        }
    }

    /**
     * Throws IllegalArgumentException for an empty id array. If the client is not connected, it
     * calls retryStartConnection and returns without querying. A failed response is only logged,
     * and updateUI is not called.
     */
    suspend fun queryProductDetails(
        fragmentActivity: Context,
        productList: Array<String>,
        retryStartConnection: ImageLoadCallback,
        updateUI: HomeCallback
    ) {
        val products = ArrayList<ProductQuery>(productList.size)
        for (productId in productList) {
            val builder = ProductParamsBuilder(9)
            builder.productId = productId
            builder.productType = "inapp"
            if (builder.productId == null) throw IllegalArgumentException("Product id must be provided.")
            products.add(ProductQuery(builder))
        }

        Log.i("HexagonGame", "Mapping product id to product list param")

        val queryBuilder = QueryParamsBuilder()
        // An empty id array leaves products empty, so the call fails here before any client work.
        if (products.isEmpty()) throw IllegalArgumentException("Product list cannot be empty.")
        // Distinct types, skipping "play_pass_subs"; every entry here is "inapp", so the set has
        // one element.
        val productTypes = HashSet<String?>()
        for (product in products) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) throw IllegalArgumentException("All products should be of the same product type.")
        queryBuilder.productList = zzco.zzk(products)
        if (queryBuilder.productList == null) throw IllegalArgumentException("Product list must be set to a non empty list.")
        val queryProductDetailsParams = ProductQueryParams(queryBuilder)

        val client = getBillingClient(fragmentActivity)
        // The state is read while holding client.lock.
        val connectionState = synchronized(client.lock) { client.connectionState }
        // 2 means the client is connected
        if (connectionState != 2) {
            retryStartConnection.invoke()
            return
        }

        // The deferred is stored in the holder passed as the listener, and await suspends until it
        // is completed.
        val deferred = CompletableDeferred<ProductQueryResult>()
        val listener = ResultHolder(11, false)
        listener.value = deferred
        getBillingClient(fragmentActivity).queryProductDetailsAsync(queryProductDetailsParams, listener)
        val result = deferred.await()

        val responseCode = result.billingResult.responseCode
        // Only 0 counts as success; any other code leaves productPrices and the UI unchanged.
        if (responseCode == 0) {
            Log.i("HexagonGame", "Response Code is OK!")
            val productDetailsList = result.productDetailsList
            productDetailsList.forEach {
                // A product with no offer is stored with price 0.
                productPrices[it.productId] =
                    it.offer()?.priceAmount ?: 0
            }
            updateUI.invoke(productDetailsList)
        } else {
            Log.e(
                "HexagonGame",
                "Response Code is not OK " + responseCode
            )
        }
    }
}
