/*
 * Carries a sub-cart's price breakdown, decoded by kotlinx.serialization from snake_case JSON keys
 * into nullable doubles.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a price sent as null stays null rather than becoming zero.
 */
@Serializable
data class SubCartPriceInfoDto(
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("cart_price")
    val cartPrice: Double?,
    @SerialName("cart_discount")
    val cartDiscount: Double?,
    @SerialName("cart_voucher_discount")
    val cartVoucherDiscount: Double?,
    @SerialName("delivery_price")
    val deliveryPrice: Double?,
    @SerialName("delivery_discount")
    val deliveryDiscount: Double?,
    @SerialName("delivery_voucher_discount")
    val deliveryVoucherDiscount: Double?,
)
