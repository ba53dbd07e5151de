/*
 * Holds the saved state of a suspended BillingManager.queryProductDetails call and re-enters that
 * method when the call is resumed.
 */
package app.game2;

import kotlin.jvm.functions.Function1;
import app.suspend.ContinuationBase;

public final class ContinuationWrapper extends ContinuationBase {
    public Function1 onResult;
    public Object result;
    public int label;
    public final BillingManager outer;

    public ContinuationWrapper(BillingManager shop, ContinuationBase continuation) {
        super(continuation);
        this.outer = shop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for every other argument, so the resumed call has only this
        // wrapper's label and result to go on.
        return this.outer.queryProductDetails(null, null, null, null, this);
    }
}
