/*
 * Refund request for one order with its items; camelCase fields map to snake_case JSON keys.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundRequest(
    @SerialName("order_id")
    val orderId: Int?,
    val items: List<RefundItem>?,
    @SerialName("refund_amount")
    val refundAmount : Double?
)
