package sync;

// Stands in for datatransport's SynchronizationGuard.CriticalSection.
public interface Applicable {
    Object execute();
}
