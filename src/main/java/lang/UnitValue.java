package lang;

import kotlin.Unit;

/** The code's name for kotlin.Unit: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {

    /**
     * The very same object as Unit.INSTANCE, so identity checks against either hold.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
