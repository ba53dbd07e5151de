package app.flow

import streams.ValueCollector

// Emits the first status that is not "all met", or "all met" when every status is.
suspend fun ValueCollector.ArrayCollectContinuation(collectors: Array<ConstraintStatus>){
    val notCollect: ConstraintStatus = AllConstraintsMet;
    // An empty array gives "all met"; otherwise the first status differing from it wins, in array
    // order.
    val g: ConstraintStatus = collectors.firstOrNull{ g -> g != notCollect} ?: notCollect
    this.emit(g)
}
