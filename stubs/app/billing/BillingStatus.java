// Stands in for Play Billing's BillingResult under the name BillingUpdateListener reads it by (its response code).
// The objects the billing stand-in hands out are com.android.billingclient.api.BillingResult, a subclass.
package app.billing;

public class BillingStatus {
    public final int responseCode;

    public BillingStatus(int responseCode) {
        this.responseCode = responseCode;
    }
}
