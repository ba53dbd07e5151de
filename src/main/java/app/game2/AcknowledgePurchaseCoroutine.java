/*
 * Acknowledges a purchase with the billing service from inside a coroutine. The coroutine reads
 * the purchase token from the PurchaseParams it was built with and wraps it in AcknowledgeParams.
 * It hands that to the BillingConnection together with an AcknowledgeListener holding the purchase
 * and the connection. The body has no suspension point, so one call to invokeSuspend runs it to
 * the end and returns Unit without waiting for the acknowledgement outcome.
 */
package app.game2;

import com.android.billingclient.api.Purchase;

import app.animation.AnimationUtils;
import app.billing.BillingConnection;
import app.billing.PurchaseParams;
import kotlin.coroutines.Continuation;
import app.core.UnitResult;
import kotlinx.coroutines.CoroutineScope;
import app.functions.RankingChangeListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.listeners.AcknowledgeListener;
import app.params.AcknowledgeParams;
import app.suspend.SuspendBlock;

public final class AcknowledgePurchaseCoroutine extends SuspendBlock implements RankingChangeListener {
    public final BillingConnection billingClient;
    public final PurchaseParams params;
    public final Purchase purchase;

    public AcknowledgePurchaseCoroutine(BillingConnection billingClient, PurchaseParams params, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.billingClient = billingClient;
        this.params = params;
        this.purchase = purchase;
    }

    /**
     * Builds a fresh copy of this block bound to the given continuation; the value argument is
     * ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AcknowledgePurchaseCoroutine(this.billingClient, this.params, this.purchase, continuation);
    }

    @Override
    public final Object invoke(Object coroutineDispatcher, Object continuation) {
        return ((AcknowledgePurchaseCoroutine) create((CoroutineScope) coroutineDispatcher, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure is rethrown here, before any billing call is made.
        AnimationUtils.throwIfFailure(result);
        String token = this.params.purchaseToken;
        // The token comes from params, not from the purchase field; a missing token fails the
        // coroutine with IllegalArgumentException.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeParams obj = new AcknowledgeParams();
        obj.purchaseToken = token;
        Purchase purchase = this.purchase;
        BillingConnection billingClient = this.billingClient;
        // The outcome is handled by the listener, not here; this method returns Unit right after
        // the call.
        billingClient.acknowledge(obj, new AcknowledgeListener(8, purchase, billingClient));
        return UnitResult.INSTANCE;
    }
}
