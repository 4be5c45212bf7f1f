/*
 * Serializable wrapper that holds a nullable list of order DTOs.
 */
package order.data.entity

import kotlinx.serialization.Serializable
import order.history.OrderDto

@Serializable
data class OrdersData(
    val orders: List<OrderDto>?,
)
