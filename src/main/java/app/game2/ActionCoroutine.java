/*
 * Wraps a no-argument callback as a two-argument suspend lambda that takes a coroutine scope and a
 * continuation, so a launcher can run it. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once, which calls the callback once and returns Unit without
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

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public ActionCoroutine(Function0 callback, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The value argument is ignored, and the copy keeps the same callback.
        return new ActionCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ActionCoroutine coroutine = (ActionCoroutine) this.create((CoroutineScope) p1, (Continuation<? super ActionCoroutine>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
