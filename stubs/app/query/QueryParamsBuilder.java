// Stands in for Play Billing's QueryProductDetailsParams.Builder: the products to ask for.
package app.query;

import java.util.List;

import app.store.ProductQuery;

public class QueryParamsBuilder {
    public List<ProductQuery> productList;
}
