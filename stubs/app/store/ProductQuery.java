// Stands in for Play Billing's QueryProductDetailsParams.Product: one product asked for.
package app.store;

import app.builders.ProductParamsBuilder;

public class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(ProductParamsBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
