/*
 * Serializable payload pairing an order id with free-text car details, under the keys order_id and
 * car_detail.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationInformationBody(
    @SerialName("order_id")
    val orderId: Int,
    @SerialName("car_detail")
    val details: String
)
