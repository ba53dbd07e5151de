// Stands in for Guava's ListenableFuture as WorkManager uses it: a future that runs listeners when it is done.
package pending;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface PendingResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
