/*
 * Bundles the next state, output character, consumed flag and pending character.
 */
package text.input

class StateTransition(
    val state: State,
    val outputCharacter: Char?,
    val consumed: Boolean,

    val pendingCharacter: Char?
)
