/*
 * Payload marker that BlockDiffCallback emits for item block pairs.
 */
package grouporder.ui

sealed interface BlockPayload {
    data object ItemsPayload: BlockPayload
}
