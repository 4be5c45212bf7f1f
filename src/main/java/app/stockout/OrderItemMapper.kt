/*
 * Converts an order item DTO into a ChangedOrderItem and stops at the first required field that is
 * null.
 */
package app.stockout

import app.order.replacement.ChangedOrderItem
import app.replacement.model.OrderItemDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class OrderItemMapper {

    fun mapOrderItem(orderItem: OrderItemDto): ChangedOrderItem = ChangedOrderItem(
        id = orderItem.id?.toInt() ?: throw MappingException(orderItem.toString(), "id"),
        productId = orderItem.productId ?: throw MappingException(
            orderItem.toString(),
            "productId"
        ),
        name = orderItem.productName
            ?: throw MappingException(orderItem.toString(), "name"),
        imageUrl = orderItem.productImageUrl ?: "",
        quantity = orderItem.quantity?.toInt()
            ?: throw MappingException(orderItem.toString(), "quantity"),
        total = orderItem.total?.toDouble()
            ?: throw MappingException(orderItem.toString(), "total"),
        orderedChoiceGroupItems = orderItem.orderedChoiceGroupItems ?: ""
    )

}
