/*
 * Aliases the flow types to Any? values and wraps two builders. Each function just forwards its
 * argument, so it behaves exactly like callbackFlow or distinctUntilChanged.
 */
package streams

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// The code's names for kotlinx.coroutines.flow types and builders.

typealias ValueFlow = Flow<Any?>

typealias StableValueFlow = StateFlow<Any?>

typealias ValueCollector = FlowCollector<Any?>

/** callbackFlow(block). */
fun BlockFlow(block: suspend ProducerScope<Any?>.() -> Unit): ValueFlow = callbackFlow(block)

/** flow.distinctUntilChanged(). */
fun DistinctValueFlow(flow: ValueFlow): ValueFlow = flow.distinctUntilChanged()
