/*
 * Holds one order decoded by kotlinx.serialization, with each snake_case JSON key mapped to a
 * camelCase property through @SerialName. Every property is nullable, so a JSON null decodes to
 * null instead of failing.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key names differ in places, for example "canceled_at" becomes cancelledAt and "total_price"
 * becomes price. Times stay raw strings, and the status stays a raw Int.
 */
@Serializable
data class SnoosendOrderDataDto(
    @SerialName("order_id") val id: Int?,
    @SerialName("order_hash") val orderHash: String?,
    @SerialName("pickup_address") val orderPickupAddress: SnoosendOrderAddressDto?,
    @SerialName("drop_off_address") val orderDropOffAddress: SnoosendOrderAddressDto?,
    @SerialName("order_description") val orderDescription: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("delivered_at") val deliveredAt: String?,
    @SerialName("canceled_at") val cancelledAt: String?,
    @SerialName("pickup_time") val pickupTime: String?,
    @SerialName("drop_off_time") val dropOffTime: String?,
    @SerialName("order_status") val orderStatus: Int?,
    @SerialName("total_price") val price: Double?,
    @SerialName("discounted_price") val discountedPrice: Double?,
    @SerialName("is_discount_applied") val isDiscountApplied: Boolean?
)
