// Stands in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails under the code's name:
// a = formatted price, b = price in micros, c = currency code.
package Y0;

public class h {
    public final String a;
    public final long b;
    public final String c;

    public h(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
        this.a = formattedPrice;
        this.b = priceAmountMicros;
        this.c = priceCurrencyCode;
    }

    // BillingManager.kt reads the price in micros as `priceAmount`.
    public long getPriceAmount() {
        return b;
    }
}
