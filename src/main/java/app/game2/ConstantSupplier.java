/*
 * Provides shared zero-argument functions that return a fixed value, chosen by an integer kind.
 * Twenty-five instances are created, one for each kind from 0 to 24. invoke returns Boolean.TRUE
 * for kind 22 (ALWAYS_TRUE) and Unit for every other kind, including kinds outside the switch.
 * They serve as ready-made callbacks that do nothing beyond returning that value.
 */
package app.game2;

import app.core.UnitResult;
import app.functions.NoArgFunction;
import app.lang.VoidCallback;

public final class ConstantSupplier extends VoidCallback implements NoArgFunction {
    /**
     * Every constant passes 0 as arity, consistent with the no-argument invoke below; only the
     * kind differs between them.
     */
    public static final ConstantSupplier NO_OP_0 = new ConstantSupplier(0, 0);
    public static final ConstantSupplier NO_OP_1 = new ConstantSupplier(0, 1);
    public static final ConstantSupplier NO_OP_2 = new ConstantSupplier(0, 2);
    public static final ConstantSupplier NO_OP_3 = new ConstantSupplier(0, 3);
    public static final ConstantSupplier NO_OP_4 = new ConstantSupplier(0, 4);
    public static final ConstantSupplier NO_OP_5 = new ConstantSupplier(0, 5);
    public static final ConstantSupplier NO_OP_6 = new ConstantSupplier(0, 6);
    public static final ConstantSupplier NO_OP_7 = new ConstantSupplier(0, 7);
    public static final ConstantSupplier NO_OP_8 = new ConstantSupplier(0, 8);
    public static final ConstantSupplier NO_OP_9 = new ConstantSupplier(0, 9);
    public static final ConstantSupplier NO_OP_10 = new ConstantSupplier(0, 10);
    public static final ConstantSupplier NO_OP_11 = new ConstantSupplier(0, 11);
    public static final ConstantSupplier NO_OP_12 = new ConstantSupplier(0, 12);
    public static final ConstantSupplier NO_OP_13 = new ConstantSupplier(0, 13);
    public static final ConstantSupplier NO_OP_14 = new ConstantSupplier(0, 14);
    public static final ConstantSupplier NO_OP_15 = new ConstantSupplier(0, 15);
    public static final ConstantSupplier NO_OP_16 = new ConstantSupplier(0, 16);
    public static final ConstantSupplier NO_OP_17 = new ConstantSupplier(0, 17);
    public static final ConstantSupplier NO_OP_18 = new ConstantSupplier(0, 18);
    public static final ConstantSupplier NO_OP_19 = new ConstantSupplier(0, 19);
    public static final ConstantSupplier NO_OP_20 = new ConstantSupplier(0, 20);
    public static final ConstantSupplier NO_OP_21 = new ConstantSupplier(0, 21);
    /**
     * Kind 22 is the only kind whose result is not Unit, so code that casts the result to Boolean
     * needs this instance.
     */
    public static final ConstantSupplier ALWAYS_TRUE = new ConstantSupplier(0, 22);
    public static final ConstantSupplier NO_OP_23 = new ConstantSupplier(0, 23);
    public static final ConstantSupplier NO_OP_24 = new ConstantSupplier(0, 24);

    /**
     * Chooses the branch in invoke; kind 24 and any value without its own case fall to the default
     * branch.
     */
    public final int kind;

    public ConstantSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * No state is read or changed, so each instance returns the same object on every call:
     * NO_OP_5.invoke() gives Unit and ALWAYS_TRUE.invoke() gives Boolean.TRUE.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return UnitResult.INSTANCE;
            case 1: return UnitResult.INSTANCE;
            case 2: return UnitResult.INSTANCE;
            case 3: return UnitResult.INSTANCE;
            case 4: return UnitResult.INSTANCE;
            case 5: return UnitResult.INSTANCE;
            case 6: return UnitResult.INSTANCE;
            case 7: return UnitResult.INSTANCE;
            case 8: return UnitResult.INSTANCE;
            case 9: return UnitResult.INSTANCE;
            case 10: return UnitResult.INSTANCE;
            case 11: return UnitResult.INSTANCE;
            case 12: return UnitResult.INSTANCE;
            case 13: return UnitResult.INSTANCE;
            case 14: return UnitResult.INSTANCE;
            case 15: return UnitResult.INSTANCE;
            case 16: return UnitResult.INSTANCE;
            case 17: return UnitResult.INSTANCE;
            case 18: return UnitResult.INSTANCE;
            case 19: return UnitResult.INSTANCE;
            case 20: return UnitResult.INSTANCE;
            case 21: return UnitResult.INSTANCE;
            case 22: return Boolean.TRUE;
            case 23: return UnitResult.INSTANCE;
            // Reached by NO_OP_24 and by any instance built with a kind not listed, such as a
            // negative value.
            default: return UnitResult.INSTANCE;
        }
    }
}
