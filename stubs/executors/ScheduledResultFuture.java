// Stands in for firebase-common's DelegatingScheduledFuture: the future of a task scheduled on a Firebase executor.
package executors;

import concurrency.BaseFuture;

public class ScheduledResultFuture extends BaseFuture {
}
