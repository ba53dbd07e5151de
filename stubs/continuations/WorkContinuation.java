// Stands in for WorkManager's WorkContinuationImpl: dependents = the work requests it enqueues.
package continuations;

import java.util.ArrayList;
import java.util.List;

import work.WorkItem;

public class WorkContinuation {
    public final List<WorkItem> dependents = new ArrayList<>();
}
