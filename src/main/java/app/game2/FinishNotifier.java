/*
 * Signals a Stopwatch's completion from within a coroutine. invoke creates a fresh instance for
 * the supplied continuation and runs it at once. invokeSuspend rethrows a failed incoming result;
 * otherwise it calls the handler and completes with Unit without suspending.
 */
package app.game2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Calls the stopwatch's finish handler.
public final class FinishNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Stopwatch stopwatch;

    public FinishNotifier(Stopwatch stopwatch, Continuation completion) {
        super(2, completion);
        this.stopwatch = stopwatch;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FinishNotifier(this.stopwatch, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((Function0) this.stopwatch.finishHandler).invoke();
        return Unit.INSTANCE;
    }
}
