/*
 * Describes one delivery fee tier using preformatted display strings rather than numeric amounts.
 */
package app.deliveryfee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, including the free-delivery flag.
 */
@Serializable
data class DeliveryFeePriceRangeDto(
    @SerialName("formatted_delivery_fee") val formattedDeliveryFee: String?,
    @SerialName("formatted_price_range") val formattedPriceRange: String?,
    @SerialName("is_free_delivery_range") val isFreeDeliveryRange: Boolean?
)
