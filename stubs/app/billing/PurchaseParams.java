// Stands in for Play Billing's AcknowledgePurchaseParams.Builder (the token it is given).
package app.billing;

public class PurchaseParams {
    public String purchaseToken;
}
