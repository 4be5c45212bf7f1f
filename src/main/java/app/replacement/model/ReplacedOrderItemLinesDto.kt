/*
 * Pairs removed and replacement order lines as two OrderItemDto lists, either of which may decode
 * as null.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReplacedOrderItemLinesDto (
    @SerialName("removed_order_item_lines")
    val removedOrderItemLines: List<OrderItemDto>?,
    @SerialName("replaced_order_item_lines")
    val replacedOrderItemLines: List<OrderItemDto>?
)
