// Stands in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package app.params;

public class AcknowledgeParams {
    public String purchaseToken;
}
