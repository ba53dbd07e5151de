package app.holders;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

import app.store.ProductQueryResult;

/**
 * A holder of one value, set after construction. As kind 11 it is the listener of
 * BillingManager.queryProductDetails: the answer completes the CompletableDeferred in value.
 * SlideshowJob.kt keeps the ImageView it cycles in value; ViewRemovalAction removes label.
 */
public final class ResultHolder implements ProductDetailsResponseListener {
    public final int kind;
    /**
     * For kind 11 this must hold a CompletableDeferred before the answer arrives, or the listener
     * throws.
     */
    public Object value;
    public Object label;

    /** The flag is not read by any caller. */
    public ResultHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ((CompletableDeferred) this.value).complete(new ProductQueryResult(billingResult, productDetailsList));
    }
}
