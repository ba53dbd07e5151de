package executors;

import concurrency.BaseFuture;

// Stands in for firebase-common's DelegatingScheduledFuture: the future of a task scheduled on a Firebase executor.
public class ScheduledResultFuture extends BaseFuture {
}
