package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The code's name for kotlin.coroutines.jvm.internal.ContinuationImpl, as a superclass. */
public abstract class ContinuationBase extends ContinuationImpl {

    /**
     * completion is the continuation resumed with this frame's result.
     */
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
