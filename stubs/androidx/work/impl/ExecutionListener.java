// Stands in for WorkManager's ExecutionListener: told that a work has finished running.
package androidx.work.impl;

import model.JobId;

public interface ExecutionListener {
    void onExecuted(JobId id, boolean needsReschedule);
}
