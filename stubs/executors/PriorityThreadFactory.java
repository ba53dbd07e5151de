// Stands in for firebase-common's CustomThreadFactory: the thread priority and StrictMode policy its threads take
// (app/dispatch/TaskRunner kind 6 applies them).
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
