/*
 * Holds one sub-cart's delivery and price estimate decoded with kotlinx.serialization, with nested
 * price and voucher objects. Every field is nullable, so a JSON null decodes without error. Prices
 * come in pairs of current and before-promo values for delivery, cart and total.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import voucher.dto.ValvabexVoucherInfoDto

/**
 * The class-level SerialName names the serial descriptor, for example as a polymorphic type
 * discriminator, not a JSON key. The property SerialName strings are the wire keys, so renaming
 * Kotlin properties leaves the format unchanged, while editing those strings breaks decoding.
 */
@Serializable
@SerialName("com.example.app.kotlinmultiplatformsharedmodule.valvabex.data.entity.SubCartEstimationDto")
data class SubCartEstimationDto(
    @SerialName("order_type") val orderType: String?,
    @SerialName("is_available_for_delivery_now") val isAvailableForDeliveryNow: Boolean?,
    @SerialName("delivery_option_id") val deliveryOptionId: Int?,
    @SerialName("estimation_time_raw") val estimationTimeRaw: Int?,
    @SerialName("estimation_time") val estimationTime: String?,
    @SerialName("scheduled_time_slot") val scheduledTimeSlot: String?,
    @SerialName("scheduled_time_source") val scheduledTimeSource: String?,
    @SerialName("delivery_price") val deliveryPrice: Double?,
    @SerialName("delivery_price_before_promo_applied") val deliveryPriceBeforePromoApplied: Double?,
    @SerialName("total_price") val totalPrice: Double?,
    @SerialName("total_price_before_promo_applied") val totalPriceBeforePromoApplied: Double?,
    @SerialName("cart_price") val cartPrice: Double?,
    @SerialName("cart_price_before_promo_applied") val cartPriceBeforePromoApplied: Double?,
    @SerialName("price_info") val priceInfo: SubCartPriceInfoDto?,
    @SerialName("voucher_info") val voucherInfo: ValvabexVoucherInfoDto?,
    @SerialName("has_available_items") val hasAvailableItems: Boolean?,
    @SerialName("select_delivery_time_message") val selectDeliveryTimeMessage: String?,
)
