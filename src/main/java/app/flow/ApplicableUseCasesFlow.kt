/*
 * Filters the registry's use cases to those applicable to the game state, turns each into a status
 * flow, combines them, and collects distinct combined values into a StatusCollector built from the
 * listener and game state.
 */
package app.flow

import controllers.StatusProducer
import controllers.UseCase

import model.GameState
import model.ResultHolder

import streams.BlockFlow
import streams.DistinctValueFlow
import streams.StableValueFlow
import streams.ValueFlow

suspend fun ApplicableUseCasesFlow(registry: ResultHolder, gameState: GameState, collector: StatusListener){
    // The registry value must be a List of UseCase; when none apply, the array is empty.
    val flows: Array<ValueFlow> = (registry.value as List<UseCase>)
        .filter{useCase -> useCase.isApplicable(gameState)}
        .map { useCase ->  StatusProducer(useCase, null)}
        .map { collector -> BlockFlow(collector)  }
        .toList()
        .toTypedArray<ValueFlow>()
    val combined: ValueFlow = CombinedStatusFlow(flows)
    // Only pass on changed values, unless the flow already guarantees that.
    val distinct: ValueFlow = if (combined !is StableValueFlow) DistinctValueFlow(combined) else combined
    distinct.collect(
        StatusCollector(collector,  gameState)
    )
}
