// Stands in for Play Billing's ConsumeParams under the name MultiTypeCallbacks uses: the token to consume.
package purchases;

public class ConsumeRequest {
    public String purchaseToken;
}
