// Stands in for WorkManager 2.9's collector of a work spec's constraints state: each state goes to the listener.
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import model.GameState

fun StatusCollector(listener: StatusListener, spec: GameState): FlowCollector<Any?> =
    FlowCollector { state -> listener.onConstraintsStateChanged(spec, state as ConstraintStatus) }
