// Stands in for Play Billing's PendingPurchasesParams, the argument of enablePendingPurchases. The stand-in makes
// no pending purchases, so the options are only kept.
package app.shape;

public class BillingOptions {
    public final int options;

    public BillingOptions(int options) {
        this.options = options;
    }
}
