/*
 * Serializable body naming an order and a cart by their ids, under the keys order_id and cart_id.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDeleteBody(
    @SerialName("order_id")
    val orderId:Int,
    @SerialName("cart_id")
    val cartId: Int
)
