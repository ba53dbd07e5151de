// Stands in for WorkManager's WorkerWrapper: result is the future of the worker's result.
package processing;

import futures.SettableResult;

public class WorkRunner {
    public final SettableResult result = new SettableResult();
}
