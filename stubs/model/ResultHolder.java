package model;

// Stands in for firebase-common's DelegatingScheduledFuture.Completer (app/dispatch/TaskRunner kind 7): value is
// the future it completes, and fail keeps the error of a task that failed. (app/flow/ApplicableUseCasesFlow reads
// value too.)
public class ResultHolder {
    public Object value;
    public Throwable failure;

    public void fail(Throwable failure) {
        this.failure = failure;
    }
}
