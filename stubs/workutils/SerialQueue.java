// Stands in for WorkManager's SerialExecutorImpl: queued tasks run one at a time on the executor; scheduleNext
// starts the next one.
package workutils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;

    public SerialQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
