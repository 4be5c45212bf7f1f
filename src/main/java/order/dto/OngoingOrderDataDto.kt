/*
 * Wraps the nullable list of ongoing orders read from the on_going_orders JSON key.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OngoingOrderDataDto(
    @SerialName("on_going_orders")
    val ongoingOrders: List<OngoingOrderDto>?
)
