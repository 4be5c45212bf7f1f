/*
 * Holds delivery-fee data decoded by kotlinx.serialization from snake_case JSON keys; the flags
 * stay nullable strings, and the fee nests a DeliveryFeeDto.
 */
package app.calrara

import app.deliveryfee.DeliveryFeeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalraRaInfoDto(
    @SerialName("free_delivery")
    val freeDelivery: String?,
    @SerialName("dynamic_delivery_fee")
    val deliveryFee: DeliveryFeeDto?,
    @SerialName("dynamic_delivery_fee_limit_reached")
    val ddfLimitReached: String?
)
