// Stands in for WorkManager's JobListenableFuture (work-runtime-ktx) under the name ChainedCallback uses: the
// future that a finished coroutine job completes.
package app.work;

import app.concurrent.ResultFuture;

public class TaskHolder {
    public final ResultFuture future = new ResultFuture();
}
