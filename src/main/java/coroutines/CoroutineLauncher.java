/*
 * Static forwarders to kotlinx.coroutines builders: launch starts a block on a given scope, and
 * the three scope methods are interchangeable names for building a CoroutineScope from a context.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The code's name for kotlinx.coroutines' launch and CoroutineScope builders; forwards to them. */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** scope.launch(block) with the default context and start. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block at once; the returned Job can cancel it.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope scope(CoroutineContext context) {
        // All three scope builders are identical: each wraps the given context in a new scope,
        // adding a Job if the context has none.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
