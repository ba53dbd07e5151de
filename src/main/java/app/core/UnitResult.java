package app.core;

import kotlin.Unit;

/** The code's name for kotlin.Unit: INSTANCE is Unit.INSTANCE. */
public final class UnitResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    /**
     * Not instantiable; only the constant is used.
     */
    private UnitResult() {
    }
}
