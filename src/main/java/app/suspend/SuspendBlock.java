package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The code's name for kotlin.coroutines.jvm.internal.SuspendLambda, as its coroutines' superclass. */
public abstract class SuspendBlock extends SuspendLambda {

    /**
     * arity and continuation go unchanged to SuspendLambda; continuation receives the block's
     * result.
     */
    public SuspendBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
