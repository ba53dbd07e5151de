// Stands in for Play Billing's ProductDetails: one product of a product-details query (also read as Y0.i_2).
package com.android.billingclient.api;

import Y0.h;
import Y0.i_2;

public class ProductDetails extends i_2 {
    public ProductDetails(String productId, String productType, String title, String name, String description, h offer) {
        super(productId, productType, title, name, description, offer);
    }

    public String getProductId() {
        return c;
    }

    // BillingManager.kt's name for the one-time purchase offer.
    public h offer() {
        return a();
    }
}
