package app.work

import androidx.work.CoroutineWorker

// The worker supplies no foreground info, so this always fails with "Not implemented".
internal suspend fun workerDoWorkJob(future: JobFuture, worker: CoroutineWorker) {
        // The throw happens before set, so the future never receives a value.
        future.underlying.set(worker.run { throw IllegalStateException("Not implemented") })
    }
