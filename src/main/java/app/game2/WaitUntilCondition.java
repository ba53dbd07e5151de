/*
 * Captures a condition and a ready callback for a coroutine launch. On invoke it ignores the scope
 * and passes both, condition first, with the given continuation to the waiting function.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs WaitUntilCondition.kt's waitUntilTrue(condition, onReady); TaskRunner
 * kind 14 launches it.
 */
public final class WaitUntilCondition extends Lambda implements Function2 {
    public final Function0 condition;
    public final Function0 onReady;

    /**
     * The continuation parameter is accepted but not stored.
     */
    public WaitUntilCondition(Function0 condition, Function0 onReady, Continuation continuation) {
        super(2);
        this.condition = condition;
        this.onReady = onReady;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return WaitUntilConditionKt.waitUntilTrue(this.condition, this.onReady, (Continuation) continuation);
    }
}
