package app.game;

import functions.Invokable;

import runtime.VoidCallback;

import runtime.FlagHolder;

import core.VoidResult;

public final class FlagAccessorLambda extends VoidCallback implements Invokable {
    public final int kind;
    public final FlagHolder flagRef;

    public FlagAccessorLambda(FlagHolder flagHolder, int i) {
        this.kind = i;
        this.flagRef = flagHolder;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Kind 1 sets the flag and returns unit; every other kind returns the flag's current
        // value.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.flagRef.value);
            case 1:
                this.flagRef.value = true;
                return VoidResult.INSTANCE;
            case 2:
                return Boolean.valueOf(this.flagRef.value);
            default:
                return Boolean.valueOf(this.flagRef.value);
        }
    }
}
