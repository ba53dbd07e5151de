// Stands in for WorkManager's CoroutineWorker (work-runtime-ktx), with the member names the code uses: f() = doWork, the
// work a subclass does; o = the future its result goes to.
package androidx.work;

import futures.SettableResult;

public abstract class CoroutineWorker {
    public final SettableResult o = new SettableResult();

    public abstract Object f();
}
