/*
 * Hands a stored Voice to a one-argument callback from inside a suspend lambda. invoke builds a
 * copy bound to the given continuation and runs its body immediately, so the callback gets the
 * voice once per launch and Unit is returned.
 */
package app.game2;

import android.speech.tts.Voice;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

public final class VoiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Voice voice;

    /**
     * Arity 2 fits the scope and continuation passed to invoke. The callback and voice are stored
     * as given.
     */
    public VoiceCoroutine(Function1 callback, Voice voice, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.voice = voice;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The copy carries the same callback and voice, and the value argument is not used.
        return new VoiceCoroutine(this.callback, this.voice, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VoiceCoroutine coroutine = (VoiceCoroutine) create((CoroutineScope) p1, (Continuation<? super VoiceCoroutine>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(result);
        this.callback.invoke(this.voice);
        return Unit.INSTANCE;
    }
}
