/*
 * Sealed supertype for cart blocks, each supplying a type string.
 */
package cart.blocks

sealed class BaseCartBlock : BlockItem {
    abstract val type: String
}
