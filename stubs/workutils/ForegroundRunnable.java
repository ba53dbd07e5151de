// Stands in for WorkManager's WorkForegroundRunnable: the worker whose foreground information is asked for, and
// the future the answer goes to.
package workutils;

import androidx.work.ListenableWorker;
import futures.SettableResult;

public class ForegroundRunnable {
    public final SettableResult future = new SettableResult();
    public final ListenableWorker target;

    public ForegroundRunnable(ListenableWorker target) {
        this.target = target;
    }
}
