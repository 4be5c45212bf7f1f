package app.postorder.mapping

import app.order.replacement.ReplacedOrderItems
import app.ui.catalog.SearchListItem
import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlockState
import orderitems.HorizontalOrderItem

class ReplacementBlockMapper() {

    fun map(data: ReplacedOrderItems): List<ReplacementBlockState> {
        // Each block expects at least one removed item; first() throws on an empty list.
        return data.replacedOrderItemLines.map { block ->
            val removed = block.removedOrderLineItems.first()

            val removedItemUi = HorizontalOrderItem (
                orderItemId = removed.orderItemId,
                productId = removed.productId,
                imageUrl = removed.imageUrl,
                name = removed.name,
                total = removed.total,
                replace = false,
                quantity = removed.quantity
            )

            val suggestions = block.replacedOrderItemLines.map { c ->
                SearchListItem.SelectableProductItem(
                    orderItemId = c.orderItemId,
                    name = c.name,
                    price = c.total,
                    imageUrl = c.imageUrl,
                    isChecked = false,
                    productId = c.productId,
                    quantity=c.quantity

                )
            }

            // The block id is the removed product's id, and all suggestions start unchecked.
            ReplacementBlockState(
                blockId = removed.productId,
                removedItem =removedItemUi,
                replaceWithSuggestions = false,
                suggestedItems = suggestions
            )
        }
    }
}
