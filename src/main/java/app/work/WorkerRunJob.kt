/*
 * Calls worker.f() and hands its result to worker.o.set, or any Throwable to
 * worker.o.setException.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun workerRunJob(worker: CoroutineWorker) {
        try {
            val result = worker.f()
            worker.o.set(result)
        } catch (throwable: Throwable) {
            worker.o.setException(throwable)
        }
    }
