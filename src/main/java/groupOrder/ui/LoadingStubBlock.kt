/*
 * Stateless block singleton that BlockDiffCallback treats as always matching and unchanged.
 */
package grouporder.ui

data object LoadingStubBlock: GroupOrderBlock
