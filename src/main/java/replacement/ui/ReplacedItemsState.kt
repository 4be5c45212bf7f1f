/*
 * Keeps the removed rows and the replaced rows as two separate lists.
 */
package replacement.ui

internal data class ReplacedItemsState(
    val removedItems: List<ReplacementListItem>,
    val replacedItems: List<ReplacementListItem>
)
