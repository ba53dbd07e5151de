// Stands in for WorkManager's Processor: its lock, the listeners told when a work finishes, and stopWork. No work
// runs in this app, so there is never a work to stop.
package processing;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.ExecutionListener;

public class WorkProcessor {
    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();

    public boolean stopWork(WorkToken token, int stopReason) {
        return false;
    }
}
