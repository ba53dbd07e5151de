// Stands in for WorkManager 2.9's ConstraintController.track() block: while the flow is collected, each state of
// the use case's tracker is sent as met or not met.
package controllers

import app.flow.AllConstraintsMet
import app.flow.ConstraintStatus
import app.flow.ConstraintsNotMet
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

fun StatusProducer(useCase: UseCase, continuation: Any?): suspend ProducerScope<ConstraintStatus>.() -> Unit = {
    val listener = StatusChangeListener { status ->
        trySend(if (useCase.isConstrained(status)) ConstraintsNotMet else AllConstraintsMet)
    }
    useCase.tracker.addListener(listener)
    awaitClose { useCase.tracker.removeListener(listener) }
}
