// Stands in for WorkManager 2.9's ConstraintsState: the constraints of a work are all met, or not.
package app.flow

sealed class ConstraintStatus

object AllConstraintsMet : ConstraintStatus()

object ConstraintsNotMet : ConstraintStatus()
