/*
 * Describes one voucher as Gson decodes it from JSON. Every property is declared nullable, so
 * callers must handle a missing value for each one.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class ProfileVoucherDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("times_left_label")
    val timesLeftLabel: String?,
    @SerializedName("is_applied")
    val isApplied: Boolean?,
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
    @SerializedName("cart_amount_discount")
    val cartAmountDiscount: Double?,
    @SerializedName("cart_amount_discount_in_percent")
    val cartAmountDiscountInPercent: Boolean?,
    @SerializedName("delivery_amount_discount")
    val deliveryAmountDiscount: Double?,
    @SerializedName("delivery_amount_discount_in_percent")
    val deliveryAmountDiscountInPercent: Boolean?,
    @SerializedName("soon_expiration_date")
    val soonExpirationDate: Boolean?,
    @SerializedName("active_to_label")
    val activeToLabel: String?,
    @SerializedName("disabled_voucher_popup_message")
    val disabledVoucherPopupMessage: String?,
    @SerializedName("voucher_types")
    val voucherTypes: List<String>?,
)
