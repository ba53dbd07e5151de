/*
 * Pairs one billing worker with one purchase for a coroutine launch. Each invocation ignores the
 * scope argument and passes both stored values, with the continuation it receives, to the purchase
 * job.
 */
package app.game2;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.library.BillingWorker;

/**
 * Coroutine block that runs StartConnectionPurchaseJob.kt's startConnectionPurchaseJob(worker,
 * purchase); BillingUpdateListener launches one per purchase a query returns.
 */
public final class PurchaseQueryCoroutine extends Lambda implements Function2 {
    public final BillingWorker worker;
    public final Purchase purchase;

    /**
     * The continuation given to the constructor is dropped. Only the continuation handed to invoke
     * is used, and arity 2 matches invoke's scope and continuation arguments.
     */
    public PurchaseQueryCoroutine(BillingWorker worker, Purchase purchase, Continuation continuation) {
        super(2);
        this.worker = worker;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return StartConnectionPurchaseJobKt.startConnectionPurchaseJob(this.worker, this.purchase, (Continuation) continuation);
    }
}
