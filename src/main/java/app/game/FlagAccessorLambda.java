/*
 * Wraps a shared BooleanRef: kind 1 sets it to true and returns VoidResult.INSTANCE, while every
 * other kind returns its current value boxed, so one holder can raise the flag and others can poll
 * it.
 */
package app.game;

import functions.Invokable;

import app.lang.VoidCallback;

import kotlin.jvm.internal.Ref;

import core.VoidResult;

public final class FlagAccessorLambda extends VoidCallback implements Invokable {
    public final int kind;
    public final Ref.BooleanRef flagRef;

    public FlagAccessorLambda(Ref.BooleanRef flagHolder, int i) {
        super(0);
        this.kind = i;
        this.flagRef = flagHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.flagRef.element);
            case 1:
                // Only kind 1 writes the flag, and nothing here clears it again.
                this.flagRef.element = true;
                return VoidResult.INSTANCE;
            case 2:
                return Boolean.valueOf(this.flagRef.element);
            default:
                return Boolean.valueOf(this.flagRef.element);
        }
    }
}
