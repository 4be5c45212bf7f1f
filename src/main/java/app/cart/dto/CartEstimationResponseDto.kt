/*
 * Receives the cart estimate through Gson: delivery timing and price, totals, promo and voucher
 * texts, screen messages, tip and charity options, and per-member group details. Every property is
 * nullable, so callers must handle any key the response leaves out. Nested promo, tip, charity and
 * member data use their own DTO types.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys title, description and full_sentence map to properties with a Voucher suffix.
 * deliveryPrice is an Int, while grandTotal, subtotal and cashbackAmount are Doubles. The delivery
 * time range and unit, distance and minDays all arrive as strings.
 */
data class CartEstimationResponseDto(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("delivery_time") val deliveryTime: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("estimation_time_raw") val estimationTimeRaw: Int?,
    @SerializedName("estimated_delivery_time_range") val estimatedDeliveryRange: String?,
    @SerializedName("estimated_delivery_time_unit") val estimatedDeliveryUnit: String?,
    @SerializedName("estimation_time") val estimationTime: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("delivery_price") val deliveryPrice: Int?,
    @SerializedName("min_days") val minDays: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("promo_data") val promoData: PromoDataResponseDto?,
    @SerializedName("title") val titleVoucher: String?,
    @SerializedName("description") val descriptionVoucher: String?,
    @SerializedName("full_sentence") val fullSentenceVoucher: String?,
    @SerializedName("grand_total") val grandTotal: Double?,
    @SerializedName("subtotal") val subtotal: Double?,
    @SerializedName("cashback_amount") val cashbackAmount: Double?,
    @SerializedName("checkout_screen_message") val checkoutScreenMessage: String?,
    @SerializedName("cart_screen_message") val cartScreenMessage: String?,
    @SerializedName("order_tips") val orderTips: TipOptionsDto?,
    @SerializedName("is_available_for_delivery_now") val isAvailableForDeliveryNow: Boolean?,
    @SerializedName("vouchers_available") val vouchersAvailable: Int?,
    @SerializedName("order_charity") val orderCharity: OrderCharityResponse?,
    @SerializedName("group_order_members_details") val groupOrderMembersDetails: List<MemberCartDto>?
)
