// Stands in for Play Billing's QueryProductDetailsParams: the products a product-details query asks for.
package app.billing;

import java.util.List;

import app.query.QueryParamsBuilder;
import app.store.ProductQuery;

public class ProductQueryParams {
    public final List<ProductQuery> productList;

    public ProductQueryParams(QueryParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
