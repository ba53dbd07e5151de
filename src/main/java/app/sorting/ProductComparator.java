package app.sorting;

import com.android.billingclient.api.ProductDetails;

import java.util.Comparator;

import Y0.h;

/**
 * Orders the coin products of HomeActivity's product list by price, cheapest first; a product
 * without a one-time offer counts as free. HomeCallback creates it as kind 5.
 */
public final class ProductComparator implements Comparator<Object> {
    public final int kind;

    public ProductComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both elements must be ProductDetails, or the cast throws ClassCastException.
        // Long.compare cannot overflow the way subtracting two prices could.
        return Long.compare(price((ProductDetails) first), price((ProductDetails) second));
    }

    private static long price(ProductDetails product) {
        h offer = product.offer();
        // A missing offer counts as price 0, so such products sort before every priced one.
        return offer != null ? offer.getPriceAmount() : 0L;
    }
}
