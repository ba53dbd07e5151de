// Stands in for WorkManager's JobListenableFuture (work-runtime-ktx): the future that a coroutine job completes.
package app.work;

import futures.SettableResult;

public class JobFuture {
    public final SettableResult underlying = new SettableResult();
}
