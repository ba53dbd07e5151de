// Stands in for Play Billing's BillingClientStateListener: told when a connection started by
// BillingService.connect/submit is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
