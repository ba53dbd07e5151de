// Stands in for WorkManager 2.9's combination of the constraints states of a work (kotlinx.coroutines' combine):
// ArrayCollectContinuation turns the latest states into the one emitted.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

fun CombinedStatusFlow(flows: Array<out Flow<*>>): Flow<ConstraintStatus> =
    combineTransform(flows.map { flow -> flow.map { state -> state as ConstraintStatus } }) { states: Array<ConstraintStatus> ->
        val out = this
        FlowCollector<Any?> { state -> out.emit(state as ConstraintStatus) }.ArrayCollectContinuation(states)
    }
