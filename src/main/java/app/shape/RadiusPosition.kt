/*
 * Sealed set of three singleton radius positions, which a when expression can match exhaustively.
 */
package app.shape

sealed class RadiusPosition {
object UnspecifiedRadius : RadiusPosition()
object StartRadius : RadiusPosition()
object EndRadius : RadiusPosition()
}
