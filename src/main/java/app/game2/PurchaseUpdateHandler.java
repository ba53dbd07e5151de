package app.game2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs PurchaseUpdateHandler.kt's onPurchaseUpdate(result, purchases);
 * MultiTypeCallbacks launches it with the result of a purchases update or query.
 */
public final class PurchaseUpdateHandler extends Lambda implements Function2 {
    public final BillingResult result;
    public final List purchases;

    public PurchaseUpdateHandler(Object result, List purchases, Continuation continuation) {
        super(2);
        // The cast happens here, so a result of another type fails when the block is built, not
        // when it runs.
        this.result = (BillingResult) result;
        this.purchases = purchases;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is not used. The handler's result, suspended marker included, is returned as
        // it is.
        return PurchaseUpdateHandlerKt.onPurchaseUpdate(this.result, this.purchases, (Continuation) continuation);
    }
}
