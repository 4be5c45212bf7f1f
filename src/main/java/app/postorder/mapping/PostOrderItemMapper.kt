/*
 * Flattens ReplacedOrderItems into the two lists of ReplacedItemsState. map() builds the removed
 * list straight from toItemList. It builds the replaced list through toSectionItems, which for
 * each section emits its removed lines, a ReplacedWith marker and then its replacement lines. An
 * ItemGroupDivider goes between sections. Dividers only go between entries, never after the last
 * one.
 */
package app.postorder.mapping

import app.order.replacement.ChangedOrderItem
import app.order.replacement.ReplacedOrderItemLines
import app.order.replacement.ReplacedOrderItems
import replacement.ui.ReplacedItemsState
import replacement.ui.ReplacementListItem
import orderitems.HorizontalOrderItem

class PostOrderItemMapper {


    private fun toItemList(
        list: List<ChangedOrderItem>,
        replace: Boolean,
        isRemovedItems:Boolean,
    ): List<ReplacementListItem> {
        val out = mutableListOf<ReplacementListItem>()

        // Example: three items give item, divider, item, divider, item. The divider is
        // ItemGroupDivider when isRemovedItems is true and ItemDivider otherwise. An empty list
        // gives an empty result.
        list.forEachIndexed { i, item ->
            out.add(ReplacementListItem.OrderItem(HorizontalOrderItem (
                item.id,
                item.productId,
                item.imageUrl,
                item.name,
                item.total,
                replace,
                item.quantity)
            ))
            val isLast = i == list.size - 1

            if (!isRemovedItems) {
                if (!isLast) out += ReplacementListItem.ItemDivider
            }else{
                if (!isLast) out += ReplacementListItem.ItemGroupDivider
            }

        }
        return out
    }

    private fun toSectionItems(list: List<ReplacedOrderItemLines>): List<ReplacementListItem> {
        val out = mutableListOf<ReplacementListItem>()

        // Both halves of a section pass isRemovedItems = false, so items inside a section are
        // separated by plain ItemDivider.
        list.forEachIndexed { index, section ->
            // removed items
            out += toItemList(section.removedOrderLineItems, replace = false, isRemovedItems = (false))

            // replacement items
            out += ReplacementListItem.ReplacedWith
            out += toItemList(section.replacedOrderItemLines, replace = true, isRemovedItems = (false))


            val isLastSection = index == list.size - 1
            if (!isLastSection) out += ReplacementListItem.ItemGroupDivider
        }

        return out
    }


    internal fun map(items: ReplacedOrderItems): ReplacedItemsState {
        return ReplacedItemsState(
            removedItems = toItemList(items.removedOrderLineItems, replace = false, isRemovedItems = true),
            replacedItems = toSectionItems(items.replacedOrderItemLines),
        )
    }
}
