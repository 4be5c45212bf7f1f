/*
 * Turns each replacement section of ReplacedOrderItems into one ReplacementBlockState. The
 * section's first removed line becomes an out-of-stock HorizontalOrderItem. Each replacement line
 * becomes an unchecked SelectableProductItem suggestion with no old price, discount or promotion.
 * Every block starts with no error message and not refunded, and uses the removed item's productId
 * as its id.
 */
package app.postorder.mapping

import app.order.replacement.ReplacedOrderItems
import app.ui.catalog.SearchListItem
import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlockState
import orderitems.HorizontalOrderItem

class ReplacementBlockMapper() {

    fun map(data: ReplacedOrderItems): List<ReplacementBlockState> {
        // first() throws NoSuchElementException when a section has no removed lines, and any
        // removed lines after the first are ignored.
        return data.replacedOrderItemLines.map { block ->
            val removed = block.removedOrderLineItems.first()

            val removedItemUi = HorizontalOrderItem (
                id = removed.id,
                productId = removed.productId,
                image = removed.imageUrl,
                name = removed.name,
                price = removed.total,
                isInStock = false,
                quantity = removed.quantity
            )

            val suggestions = block.replacedOrderItemLines.map { replacement ->
                SearchListItem.SelectableProductItem(
                    id = replacement.id,
                    name = replacement.name,
                    minPrice = replacement.total,
                    oldPrice = null,
                    image = replacement.imageUrl,
                    isChecked = false,
                    productId = replacement.productId,
                    discount = 0,
                    quantity=replacement.quantity,
                    promotion = null

                )
            }

            ReplacementBlockState(
                id = removed.productId,
                removedOrderItem =removedItemUi,
                hasErrorMessage = false,
                suggestions = suggestions,
                isRefunded = false
            )
        }
    }
}
