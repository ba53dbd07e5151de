/*
 * Turns a no-argument callback into a two-argument suspend lambda so it can be launched in a
 * scope. invoke builds a copy bound to the given continuation and runs the body immediately,
 * calling the callback once and returning Unit without suspending.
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

public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public NotifyCoroutine(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The copy shares the same callback, and the value argument is unused.
        return new NotifyCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NotifyCoroutine coroutine = (NotifyCoroutine) this.create((CoroutineScope) p1, (Continuation<? super NotifyCoroutine>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(result);
        // The callback's return value is dropped, and the body always yields Unit.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
