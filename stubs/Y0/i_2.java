// Stands in for Play Billing's ProductDetails under the code's name: c = product id, d = product type,
// e = title, f = name, g = description; a() = the one-time purchase offer. The objects the billing stand-in
// hands out are com.android.billingclient.api.ProductDetails, a subclass.
package Y0;

public class i_2 {
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    private final h offer;

    public i_2(String productId, String productType, String title, String name, String description, h offer) {
        this.c = productId;
        this.d = productType;
        this.e = title;
        this.f = name;
        this.g = description;
        this.offer = offer;
    }

    public final h a() {
        return offer;
    }
}
