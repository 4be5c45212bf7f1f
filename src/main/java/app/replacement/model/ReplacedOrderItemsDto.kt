/*
 * Holds a nullable removed-item list and nullable ReplacedOrderItemLinesDto groups; its key
 * removed_order_line_items differs from the nested class's.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReplacedOrderItemsDto (
   @SerialName("removed_order_line_items")
   val removedOrderLineItems: List<OrderItemDto>?,
   @SerialName("replaced_order_item_lines")
   val replacedOrderItemLines: List<ReplacedOrderItemLinesDto>?
)
