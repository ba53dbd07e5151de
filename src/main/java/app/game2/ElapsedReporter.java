/*
 * Delivers one elapsed-time reading from a Stopwatch inside a coroutine. create copies the
 * stopwatch and the reading into a fresh instance for the given continuation. invoke runs that
 * copy straight away, and invokeSuspend finishes without suspending.
 */
package app.game2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Passes the elapsed time to the stopwatch's elapsed handler.
public final class ElapsedReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured when the reporter is built, so later changes to the stopwatch do not alter the
     * value delivered.
     */
    public final long elapsedMs;
    public final Stopwatch stopwatch;

    public ElapsedReporter(Stopwatch stopwatch, long elapsedMs, Continuation completion) {
        super(2, completion);
        this.stopwatch = stopwatch;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ElapsedReporter(this.stopwatch, this.elapsedMs, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ElapsedReporter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((Function1) this.stopwatch.elapsedHandler).invoke(new Long(this.elapsedMs));
        return Unit.INSTANCE;
    }
}
