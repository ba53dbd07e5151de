package J3;

import app.collections.ConsumerAdapter;

/** The code's other name for app.collections.ConsumerAdapter; it adds nothing. */
public final class a_2 extends ConsumerAdapter {

    public a_2(Object target, int kind) {
        super(target, kind);
    }
}
