// Stands in for WorkManager's WorkContinuationImpl: dependents = the work requests it enqueues,
// parents = the continuations it is chained after.
package continuations;

import java.util.ArrayList;
import java.util.List;

import work.WorkItem;

public class WorkContinuation {
    public final List<WorkItem> dependents = new ArrayList<>();
    public final List<WorkContinuation> parents = new ArrayList<>();
}
