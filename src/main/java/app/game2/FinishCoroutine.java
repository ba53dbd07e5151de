/*
 * Runs CountdownTimer.onFinish as the body of a suspend lambda that captures no state. invoke
 * creates a copy bound to the given continuation and runs it straight away, returning Unit without
 * suspending.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

public final class FinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * length is the lambda arity, and create always passes 2 to match the scope and continuation
     * that invoke takes.
     */
    public FinishCoroutine(int length, Continuation completion) {
        super(length, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new FinishCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_ = (CoroutineScope) p1;
        Continuation<? super FinishCoroutine> p2_ = (Continuation) p2;

        FinishCoroutine coroutine = (FinishCoroutine) create(p1_, p2_);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // onFinish is read from CountdownTimer when the body runs, not when the coroutine is
        // built, so the callback assigned most recently is the one called.
        AnimationUtils.throwOnFailure(parameter);
        ((Function0) CountdownTimer.onFinish).invoke();
        return Unit.INSTANCE;
    }
}
