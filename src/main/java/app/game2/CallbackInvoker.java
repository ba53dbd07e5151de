/*
 * Wraps a no-argument callback as a two-argument suspend lambda so that it can be launched in a
 * coroutine. invoke builds a fresh copy bound to the given continuation through create. It then
 * runs invokeSuspend on that copy, which calls the callback once without suspending and completes
 * with Unit.
 */
package app.game2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

// Runs the given callback inside a coroutine.
public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lambda callback;

    /**
     * The callback must be a Kotlin Lambda instance; any other Function0 makes this cast throw
     * ClassCastException.
     */
    public CallbackInvoker(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = (Lambda) callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallbackInvoker((Function0) this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallbackInvoker) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((Function0) this.callback).invoke();
        return Unit.INSTANCE;
    }
}
