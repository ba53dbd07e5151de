package network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The shared error handler BaseActivity gives its weekly-problems request: the error has already
 * been logged on the way here, and the weekly buttons simply stay as they are.
 */
public final class ResponseParser extends Lambda implements Function1 {
    /**
     * Keeps no state, so one shared instance serves every caller; the error is ignored.
     */
    public static final ResponseParser DEFAULT = new ResponseParser();

    public ResponseParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        return Unit.INSTANCE;
    }
}
