// Stands in for WorkManager's SettableFuture under the name ChainedCallback uses (the future of a TaskHolder).
package app.concurrent;

import futures.SettableResult;

public class ResultFuture extends SettableResult {
}
