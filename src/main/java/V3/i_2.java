package V3;

import kotlin.jvm.internal.Lambda;

/** The code's name for kotlin.jvm.internal.Lambda, as the superclass of its merged lambdas. */
public abstract class i_2 extends Lambda<Object> {

    public i_2(int arity) {
        super(arity);
    }
}
