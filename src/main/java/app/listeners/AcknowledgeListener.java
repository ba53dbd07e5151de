/*
 * Logs the outcome of a purchase acknowledgement. Success logs the purchase's JSON at info level,
 * and any other response code is logged as an error.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Told the answer to acknowledging a purchase (kind 8, from AcknowledgePurchaseCoroutine); it logs
 * whether the purchase is acknowledged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Purchase purchase;
    public final Object client;

    public AcknowledgeListener(int kind, Purchase purchase, Object client) {
        this.kind = kind;
        this.purchase = purchase;
        this.client = client;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is the billing library's OK code. Every other value, including user
        // cancellation or service errors, takes the error branch.
        if (billingResult.responseCode == 0) {
            Log.i("HexagonGame", "Purchase acknowledged: " + this.purchase.getOriginalJson());
        } else {
            Log.e("HexagonGame", "Purchase not acknowledged: " + billingResult.responseCode);
        }
    }
}
