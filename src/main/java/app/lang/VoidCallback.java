package app.lang;

import kotlin.jvm.internal.Lambda;

/** The code's name for kotlin.jvm.internal.Lambda, as the superclass of its merged lambdas. */
public abstract class VoidCallback extends Lambda<Object> {

    /**
     * arity is the number of arguments invoke takes, as Lambda reports it.
     */
    public VoidCallback(int arity) {
        super(arity);
    }
}
