/*
 * Serializable body carrying only an order id, under the key order_id.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderCancelRequestBody(
    @SerialName("order_id")
    val orderId: Int
)
