package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs CountdownLoop.kt's loopingWhile(); CountdownTimer.start launches it.
 * The kind and continuation of the constructor are not needed to run it.
 */
public final class CountdownLoop extends Lambda implements Function2 {

    public CountdownLoop(int kind, Continuation continuation) {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is not used. Whatever loopingWhile returns, including the coroutine-suspended
        // marker, goes straight back to the caller.
        return CountdownLoopKt.loopingWhile((Continuation) continuation);
    }
}
