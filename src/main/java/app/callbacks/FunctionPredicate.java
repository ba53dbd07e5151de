/*
 * Adapts a Kotlin lambda to java.util.function.Predicate by invoking it on the element and
 * unboxing its Boolean result, so it can be passed to removeIf.
 */
package app.callbacks;

import java.util.function.Predicate;

import kotlin.jvm.internal.Lambda;

public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final Lambda condition;

    public FunctionPredicate(Lambda lambda, int kind) {
        this.kind = kind;
        this.condition = lambda;
    }

    @Override
    public final boolean test(Object obj) {
        boolean booleanValue;
        Lambda condition = this.condition;
        // All five branches are identical: each casts the condition to LongLessThan, invokes it
        // and unboxes the result. So kind never changes the outcome, and a lambda of any other
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                booleanValue = ((Boolean) ((LongLessThan) condition).invoke(obj)).booleanValue();
                break;
            case 1:
                booleanValue = ((Boolean) ((LongLessThan) condition).invoke(obj)).booleanValue();
                break;
            case 2:
                booleanValue = ((Boolean) ((LongLessThan) condition).invoke(obj)).booleanValue();
                break;
            case 3:
                booleanValue = ((Boolean) ((LongLessThan) condition).invoke(obj)).booleanValue();
                break;
            default:
                booleanValue = ((Boolean) ((LongLessThan) condition).invoke(obj)).booleanValue();
                break;
        }
        return booleanValue;
    }
}
