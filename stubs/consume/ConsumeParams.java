// Stands in for Play Billing's ConsumeParams: the token of the purchase to consume.
package consume;

public class ConsumeParams {
    public String purchaseToken;
}
