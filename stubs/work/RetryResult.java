// Stands in for WorkManager's ListenableWorker.Result.retry(): the work is to be retried later.
package work;

public final class RetryResult {
}
