// Stands in for WorkManager's AbstractFuture.Cancellation: the value of a cancelled future.
package futures;

public final class Cancellation {
    public final boolean wasInterrupted;

    public Cancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
