package purchase;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.game2.BillingManager;

/**
 * Told when a billing connection is set up (kind 25 from BaseActivity and RetryRunnable, kind 28
 * as BillingTask from ResultHandler): a failed setup schedules BillingManager's next reconnect.
 */
public class BillingStateListener implements BillingClientStateListener {
    public final int kind;

    public BillingStateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK; any other code, transient ones included, leads to a
        // reconnect.
        if (billingResult.responseCode == 0) {
            Log.d("HexagonGame", "Billing Service is connected!");
        } else {
            Log.e("HexagonGame", "Billing Service setup failed: " + billingResult.responseCode);
            // The reconnect is scheduled by BillingManager; this listener opens no connection
            // itself.
            BillingManager.INSTANCE.retryConnection();
        }
    }
}
