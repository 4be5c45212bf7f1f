/*
 * Serializable request body that carries one order id, sent under the JSON key order_id.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailRequest(
    @SerialName("order_id")   val orderId   : Int
)
