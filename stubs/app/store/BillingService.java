// Stands in for Play Billing's BillingClient (the code also names it billing.BillingConnection,
// app.billing.BillingConnection, payments.StoreClient and client.BillingClient). There is no Play Store here and
// nothing is paid: a connection is set up at once, a product query lists the products asked for with a price, and a
// purchase flow ends cancelled (USER_CANCELED to the purchases-updated listener). Only a test's own call,
// completeTestPurchase, makes a purchase; it reaches the listener of every connected client as a real one would, and
// acknowledge and consume work on it. Replies come on the main looper, as Play Billing's do.
package app.store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import Y0.h;
import app.billing.BillingConnection;
import app.billing.ProductQueryParams;
import consume.ConsumeParams;
import payments.PurchaseUpdateListener;
import payments.StoreClient;
import purchases.ConsumeRequest;

public class BillingService implements billing.BillingConnection, BillingConnection, StoreClient, client.BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    // Purchases owned and not consumed yet, by token; shared by the process like the Play Store's.
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<BillingService> connected = new ArrayList<>();
    private static int purchaseCount;

    private final Context context;
    private final PurchaseUpdateListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    public int connectionState;

    BillingService(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Test-only: the user completes a purchase of productId. The purchase is owned from now on and goes, with
     * response code OK, to the purchases-updated listener of every connected client.
     */
    public static Purchase completeTestPurchase(String productId) {
        Purchase purchase;
        List<BillingService> clients;
        synchronized (BillingService.class) {
            purchaseCount++;
            String token = "test-token-" + purchaseCount + "-" + System.nanoTime();
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.TEST-" + purchaseCount)
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token)
                        .put("quantity", 1)
                        .put("acknowledged", false);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            owned.put(token, purchase);
            clients = new ArrayList<>(connected);
        }
        for (BillingService client : clients) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(new BillingResult(OK),
                    Collections.singletonList(purchase)));
        }
        return purchase;
    }

    // startConnection
    @Override
    public void connect(BillingClientStateListener listener) {
        int code;
        synchronized (lock) {
            code = connectionState == CLOSED ? SERVICE_DISCONNECTED : OK;
            if (code == OK) {
                connectionState = CONNECTED;
            }
        }
        if (code == OK) {
            synchronized (BillingService.class) {
                if (!connected.contains(this)) {
                    connected.add(this);
                }
            }
        }
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(code)));
    }

    // startConnection
    @Override
    public void submit(BillingClientStateListener listener) {
        connect(listener);
    }

    // endConnection
    @Override
    public void disconnect() {
        synchronized (lock) {
            connectionState = CLOSED;
        }
        synchronized (BillingService.class) {
            connected.remove(this);
        }
    }

    /**
     * Every id asked for gets details with a one-time offer, even unknown ids and subscriptions.
     * Play Billing lists only the store's products and gives subscriptions no one-time offer.
     * There is no connection check either: Play Billing answers SERVICE_DISCONNECTED before
     * connect.
     */
    public void queryProductDetailsAsync(ProductQueryParams params, ProductDetailsResponseListener listener) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        List<ProductDetails> products = new ArrayList<>();
        for (int i = 0; i < params.productList.size(); i++) {
            ProductQuery product = params.productList.get(i);
            String name = product.productId.replace('_', ' ').replace('.', ' ');
            // 0.99, 1.99, 2.99... in the order asked
            long micros = 990_000L + 1_000_000L * i;
            String price = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
            products.add(new ProductDetails(product.productId, product.productType, name + " (" + appName + ")", name,
                    name, new h(price, micros, "USD")));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(OK), products));
    }

    // The flow is shown and the user backs out: USER_CANCELED reaches the purchases-updated listener.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Answers OK even when not connected, where Play Billing returns SERVICE_DISCONNECTED.
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), Collections.emptyList()));
        return new BillingResult(OK);
    }

    // acknowledgePurchase with no response listener (BillingManager.kt passes the purchase in its place).
    public void acknowledgePurchase(AcknowledgeParams params, Purchase purchase) {
        acknowledge(params.purchaseToken);
    }

    @Override
    public void acknowledge(app.params.AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        int code = acknowledge(params.purchaseToken);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    @Override
    public void consume(ConsumeRequest params, ConsumeResponseListener listener) {
        consume(params.purchaseToken, listener);
    }

    @Override
    public void consume(ConsumeParams params, ConsumeResponseListener listener) {
        consume(params.purchaseToken, listener);
    }

    private static int acknowledge(String token) {
        synchronized (BillingService.class) {
            Purchase purchase = owned.get(token);
            if (purchase == null) {
                return ITEM_NOT_OWNED;
            }
            try {
                JSONObject json = new JSONObject(purchase.a).put("acknowledged", true);
                owned.put(token, new Purchase(json.toString(), purchase.b));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return OK;
        }
    }

    private void consume(String token, ConsumeResponseListener listener) {
        int code;
        synchronized (BillingService.class) {
            code = owned.remove(token) != null ? OK : ITEM_NOT_OWNED;
        }
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), token));
    }
}
