// Stands in for WorkManager's ConstraintListener: told the new state of a constraint tracker.
package controllers;

public interface StatusChangeListener {
    void onStatusChanged(Object status);
}
