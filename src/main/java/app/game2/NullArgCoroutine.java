/*
 * Adapts a one-argument callback to a suspend lambda by calling it with null. invoke makes a copy
 * bound to the continuation and runs its body at once, so the callback runs once per launch and
 * Unit is returned.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

public final class NullArgCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public NullArgCoroutine(Function1 callback, Continuation completion) {
        // Arity 2 fits the scope and continuation that invoke is given.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new NullArgCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NullArgCoroutine coroutine = (NullArgCoroutine) create((CoroutineScope) p1, (Continuation<? super NullArgCoroutine>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(result);
        // The callback must accept a null argument, and whatever it returns is discarded.
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
