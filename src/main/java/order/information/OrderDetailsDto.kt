/*
 * Holds one order's details as decoded from JSON, with SerialName mapping the snake_case keys onto
 * these properties.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and properties carries the order's name, value and type entries.
 */
@Serializable
data class OrderDetailsDto(
    @SerialName("order_id") val orderId: Int?,
    @SerialName("order_status_id") val orderStatusId: Int?,
    @SerialName("last_stock_out_time_stamp") val stockOutDateTime: Long?,
    @SerialName("show_stock_out_label") val showStockOutLabel: Boolean?,
    val properties: List<OrderDetailsPropertyDto>?
)
