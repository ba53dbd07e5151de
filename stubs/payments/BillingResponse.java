// Stands in for Play Billing's BillingResult under the name MultiTypeCallbacks reads it by (`code`).
// The objects the billing stand-in hands out are com.android.billingclient.api.BillingResult, a subclass.
package payments;

import app.billing.BillingStatus;

public class BillingResponse extends BillingStatus {
    public final int code;

    public BillingResponse(int code) {
        super(code);
        this.code = code;
    }
}
