/*
 * Response envelope pairing a nullable success flag with a required, non-null order_data object.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseDto(
    val success: Boolean?,
    @SerialName("order_data")
    val orderData: OrderDto,
)
