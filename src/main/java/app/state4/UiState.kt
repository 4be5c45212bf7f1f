/*
 * Three UI states: empty, a numeric step, or a failure that carries a message.
 */
package app.state4

public sealed interface UiState {
    data object Empty : UiState
    class Step(public val value: Int) : UiState
    class Failure(public val message: String) : UiState
}
