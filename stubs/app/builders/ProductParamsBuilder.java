// Stands in for Play Billing's QueryProductDetailsParams.Product.Builder: the id and type of one product.
// The int is the kind of the merged class; it is not used.
package app.builders;

public class ProductParamsBuilder {
    public String productId;
    public String productType;

    public ProductParamsBuilder(int kind) {
    }
}
