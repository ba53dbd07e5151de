// Stands in for WorkManager's WorkRequest: spec = its WorkSpec.
package work;

import model.GameState;

public class WorkItem {
    public final GameState spec = new GameState();
}
