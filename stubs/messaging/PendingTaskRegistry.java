// Stands in for firebase-messaging's RequestDeduplicator: the token requests under way, by key.
package messaging;

import maps.TaskMap;

public class PendingTaskRegistry {
    public final TaskMap pendingTasks = new TaskMap();
}
