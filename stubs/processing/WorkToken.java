// Stands in for WorkManager's StartStopToken: the token a work is started and stopped with.
package processing;

import model.JobId;

public final class WorkToken {
    public final JobId id;

    public WorkToken(JobId id) {
        this.id = id;
    }
}
