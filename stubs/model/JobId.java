// Stands in for WorkManager's WorkGenerationalId: a work spec's id and generation.
package model;

import java.util.Objects;

public final class JobId {
    public final String workSpecId;
    public final int generation;

    public JobId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JobId && ((JobId) other).workSpecId.equals(workSpecId)
                && ((JobId) other).generation == generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
