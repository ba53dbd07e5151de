// Stands in for Play Billing's AcknowledgePurchaseParams under the name BillingManager.kt uses.
package app.store;

public class AcknowledgeParams {
    public String purchaseToken;
}
