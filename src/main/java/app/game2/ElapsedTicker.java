/*
 * Binds one Stopwatch into a two-argument coroutine block, so every invocation ignores the scope
 * and hands that same stopwatch, with the caller's continuation, to the timer loop.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs ElapsedTicker.kt's timerLoop(stopwatch); Stopwatch.begin launches it.
 */
public final class ElapsedTicker extends Lambda implements Function2 {
    public final Stopwatch stopwatch;

    /**
     * The continuation passed here is not kept; only the one given to invoke reaches the loop.
     */
    public ElapsedTicker(Stopwatch stopwatch, Continuation continuation) {
        super(2);
        this.stopwatch = stopwatch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ElapsedTickerKt.timerLoop(this.stopwatch, (Continuation) continuation);
    }
}
