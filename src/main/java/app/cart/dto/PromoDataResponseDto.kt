/*
 * Carries promotion data that Gson reads from snake_case JSON. Every field is nullable, so a
 * missing key gives null instead of a failure.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

/**
 * Subtitle, full text and the personal-voucher flag are private, so other code cannot read them
 * directly, but they still appear in toString and count in equals.
 */
data class PromoDataResponseDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    private val subtitle: String?,
    @SerializedName("full_text")
    private val fullText: String?,
    @SerializedName("discount_on_cart_subtotal")
    val discountOnCartSubtotal: Double?,
    @SerializedName("discount_on_delivery_fee")
    val discountOnDeliveryFee: Double?,
    @SerializedName("in_percent_delivery_fee")
    val inPercentDeliveryFee: Boolean?,
    @SerializedName("in_percent_cart_subtotal")
    val inPercentCartSubtotal: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("maximum_promotion_cap")
    val maxPromoCap: Double?,
    @SerializedName("is_personal_voucher")
    private val isPersonalVoucher: Boolean?
)
