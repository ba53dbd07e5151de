/*
 * Passes a tick number to CountdownTimer.onTick from inside a suspend lambda. invoke makes a copy
 * bound to the given continuation and runs it at once, returning Unit without suspending.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

public final class TickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The unadjusted tick number; the callback receives count + 1.
     */
    public final long count;

    public TickCoroutine(long count, Continuation completion) {
        super(2, completion);
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new TickCoroutine(this.count, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TickCoroutine coroutine = (TickCoroutine) this.create((CoroutineScope) p1, (Continuation<? super TickCoroutine>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(result);

        // onTick is read at run time, so whichever callback is current then is used. A count of 0
        // reaches it as 1, and a count of 4 as 5.
        Function1 onTick = CountdownTimer.onTick;
        long append = this.count;
        ((Function1) onTick).invoke(new Long(append+1));

        return Unit.INSTANCE;
    }
}
