/*
 * Serializable request body holding a promo code, a tariff id, and pickup and drop-off LocationDto
 * values.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryValidateVoucherBody(
    @SerialName("promocode") val promoCode: String,
    @SerialName("tariff_id") val tariffId: Int,
    @SerialName("pick_up_location") val pickupLocation: LocationDto,
    @SerialName("dropoff_location") val dropOffLocation: LocationDto
)
