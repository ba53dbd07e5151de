// Stands in for WorkManager 2.9's ConstraintController: whether a work spec has this constraint (isApplicable), the
// tracker of the constraint's state, and whether a state leaves the constraint unmet.
package controllers;

import model.GameState;
import trackers.StatusTracker;

public abstract class UseCase {
    public final StatusTracker tracker;

    protected UseCase(StatusTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isApplicable(GameState spec);

    public abstract boolean isConstrained(Object status);
}
