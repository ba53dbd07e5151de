/*
 * A two-argument listener that does nothing but unbox both arguments, shared through one instance
 * built with arity 2.
 */
package app.game;

import core.VoidResult;
import app.functions.RankingChangeListener;
import app.lang.VoidCallback;

public final class NoOpIntPairAction extends VoidCallback implements RankingChangeListener {
    public static final NoOpIntPairAction INSTANCE = new NoOpIntPairAction(2);

    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        ((Number) second).intValue();
        return VoidResult.INSTANCE;
    }

    public NoOpIntPairAction(int arity) {
        super(arity);
    }
}
