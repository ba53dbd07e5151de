// Stands in for WorkManager's ConstraintTracker: the current state of a constraint, and the listeners b(state)
// tells when it changes (a listener added is told the current state at once).
package trackers;

import java.util.ArrayList;
import java.util.List;

import controllers.StatusChangeListener;

public class StatusTracker {
    public volatile Object currentStatus;
    public final List<StatusChangeListener> listeners = new ArrayList<>();

    /**
     * Unlike WorkManager, duplicates are kept and no state tracking starts.
     */
    public void addListener(StatusChangeListener listener) {
        Object status;
        synchronized (this) {
            listeners.add(listener);
            status = currentStatus;
        }
        if (status != null) {
            listener.onStatusChanged(status);
        }
    }

    public synchronized void removeListener(StatusChangeListener listener) {
        listeners.remove(listener);
    }

    public void b(Object status) {
        List<StatusChangeListener> snapshot;
        synchronized (this) {
            if (status == null ? currentStatus == null : status.equals(currentStatus)) {
                return;
            }
            currentStatus = status;
            snapshot = new ArrayList<>(listeners);
        }
        for (StatusChangeListener listener : snapshot) {
            listener.onStatusChanged(status);
        }
    }
}
