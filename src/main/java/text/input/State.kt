/*
 * Base of a state chain linked by parent. requireParent throws when the parent is null, and
 * transition() defaults to null.
 */
package text.input

abstract class State(
    val parent: State?
) {
    open fun requireParent(): State = parent!!
    abstract fun transitionOn(char: Char): StateTransition?

    open fun transition(): StateTransition? = null

    override fun toString(): String {
        return "BASE -> ${parent?.toString() ?: "null"}"
    }
}
