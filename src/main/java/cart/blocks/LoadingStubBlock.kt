/*
 * Singleton block item outside BaseCartBlock, so it carries no type string.
 */
package cart.blocks

data object LoadingStubBlock : BlockItem
