/*
 * Row kinds for a replacement list: a wrapper around one order item and three marker objects
 * without data.
 */
package replacement.ui

import orderitems.HorizontalOrderItem

internal sealed interface ReplacementListItem {
    data object ItemDivider : ReplacementListItem
    data object ItemGroupDivider : ReplacementListItem
    data class OrderItem(val item: HorizontalOrderItem) : ReplacementListItem
    data object ReplacedWith : ReplacementListItem
}
