package messaging;

import maps.TaskMap;

// Stands in for firebase-messaging's RequestDeduplicator: the token requests under way, by key.
public class PendingTaskRegistry {
    public final TaskMap pendingTasks = new TaskMap();
}
