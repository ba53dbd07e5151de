// Stands in for WorkManager 2.9's OnConstraintsStateChangedListener: told the new constraints state of a work spec.
package app.flow

import model.GameState

fun interface StatusListener {
    fun onConstraintsStateChanged(spec: GameState, state: ConstraintStatus)
}
