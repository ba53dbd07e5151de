/*
 * Runs a stored no-argument callback as the body of a two-argument suspend lambda.
 * SpeechProgressListener launches it on the main dispatcher to run the finished-speech callback
 * there. invoke makes a copy tied to the given continuation and runs the body directly, so the
 * callback fires once per launch and Unit comes back without suspending.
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

public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackCoroutine(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new CallbackCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast to CoroutineScope means any other first argument fails with ClassCastException
        // before the callback runs.
        CallbackCoroutine coroutine = (CallbackCoroutine) create((CoroutineScope) p1, (Continuation<? super CallbackCoroutine>) p2);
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
