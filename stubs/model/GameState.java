// Stands in for WorkManager's WorkSpec: the constraints of a work.
package model;

import androidx.work.Constraints;

public class GameState {
    public final Constraints constraints = new Constraints();
}
