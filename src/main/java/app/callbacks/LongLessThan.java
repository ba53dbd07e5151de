/*
 * Tests a Long and returns true only when it is strictly below the stored limit. With a limit of
 * 1000, a value of 999 gives true and 1000 gives false. Every mode, including values outside 0 to
 * 3, runs the same comparison.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LongLessThan extends Lambda implements Function1 {
    public final int $arity;
    public final long $maxTime;

    public LongLessThan(int i, long j) {
        super(1);
        this.$arity = i;
        this.$maxTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Long argument fails this cast, and a null fails the check in each branch. The
        // boolean result is boxed to Boolean on return.
        Long l = (Long) obj;
        switch (this.$arity) {
            case 0:
                Intrinsics.checkNotNullParameter(l, "it");
                return l.longValue() < this.$maxTime;
            case 1:
                Intrinsics.checkNotNullParameter(l, "it");
                return l.longValue() < this.$maxTime;
            case 2:
                Intrinsics.checkNotNullParameter(l, "it");
                return l.longValue() < this.$maxTime;
            case 3:
                Intrinsics.checkNotNullParameter(l, "it");
                return l.longValue() < this.$maxTime;
            default:
                Intrinsics.checkNotNullParameter(l, "it");
                return l.longValue() < this.$maxTime;
        }
    }
}
