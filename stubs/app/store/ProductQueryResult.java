// Stands in for Play Billing's ProductDetailsResult (billing-ktx): the outcome and products of a product-details query.
package app.store;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

public class ProductQueryResult {
    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductQueryResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
}
