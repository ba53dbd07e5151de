package I3;

import kotlin.Unit;

/** The code's name for kotlin.Unit: {@code a} is Unit.INSTANCE. */
public final class i_2 {

    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
