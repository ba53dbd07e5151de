package core;

import kotlin.Unit;

/** The code's name for kotlin.Unit: INSTANCE is Unit.INSTANCE. */
public final class VoidResult {

    /**
     * This is the same object as Unit.INSTANCE, so identity comparisons with either succeed.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
