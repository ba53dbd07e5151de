package concurrency;

// Stands in for the internals of androidx.concurrent.futures.AbstractResolvableFuture that firebase-common's
// scheduled futures use (app/dispatch/TaskRunner kind 7): the value slot, the marker of a null result, the
// compare-and-set helper and completion, which wakes the waiters.
public abstract class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    Object value;

    /**
     * Unlike AbstractResolvableFuture's complete, this only wakes waiting threads; no listener
     * runs.
     */
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean casValue(BaseFuture future, Object expected, Object value) {
            synchronized (future) {
                if (future.value != expected) {
                    return false;
                }
                future.value = value;
                return true;
            }
        }
    }
}
