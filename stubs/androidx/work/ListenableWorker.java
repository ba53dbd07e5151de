// Stands in for WorkManager's ListenableWorker: startAsync (getForegroundInfoAsync) is the future of the
// foreground information a subclass gives.
package androidx.work;

import pending.PendingResult;

public abstract class ListenableWorker {
    public abstract PendingResult startAsync();
}
