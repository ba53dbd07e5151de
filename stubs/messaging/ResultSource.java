package messaging;

// Stands in for a firebase-messaging Callable whose result completes a task (app/dispatch/TaskRunner's last kind).
public interface ResultSource {
    Object fetch() throws Exception;
}
