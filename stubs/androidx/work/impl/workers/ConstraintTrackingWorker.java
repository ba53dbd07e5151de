// Stands in for WorkManager's ConstraintTrackingWorker, with the member names the code uses: o = the lock, p = whether the
// constraints became unmet; future = its result.
package androidx.work.impl.workers;

import futures.SettableResult;

public class ConstraintTrackingWorker {
    public final Object o = new Object();
    public volatile boolean p;
    public final SettableResult future = new SettableResult();
}
