/*
 * Two shared zero-argument function instances. IS_IDLE reports whether SpeechManager is free, and
 * NO_OP does nothing and returns Unit.
 */
package app.callbacks;

import app.game2.SpeechManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateCheck extends Lambda implements Function0 {
    public static final IdleStateCheck IS_IDLE;
    public static final IdleStateCheck NO_OP;
    public final int kind;

    static {
        IdleStateCheck idleStateCheck = new IdleStateCheck(0, 0);
        IS_IDLE = idleStateCheck;
        IdleStateCheck noOpCheck = new IdleStateCheck(0, 1);
        NO_OP = noOpCheck;
    }

    public IdleStateCheck(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                SpeechManager speechManager = SpeechManager.instance;
                // Returns TRUE unless SpeechManager is both ready and pending. For example, ready
                // true with pending false still counts as idle.
                if (!(SpeechManager.ready && SpeechManager.pending)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                return Unit.INSTANCE;
        }
    }
}
