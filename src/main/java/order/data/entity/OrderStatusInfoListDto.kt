/*
 * Wraps the JSON orders array, whose value may be null.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusInfoListDto(
    val orders: List<OrderStatusInfoDialogDto>?,
)
