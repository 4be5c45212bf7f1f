/*
 * Carries one voucher decoded from snake_case JSON by kotlinx.serialization, with @SerialName
 * mapping underscored keys to camelCase properties. Every field is nullable, so JSON nulls decode
 * without error and callers must handle missing values.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings a missing key fails decoding
 * even though its type allows null.
 */
@Serializable
data class VoucherDto(
    val id: Long?,
    val code: String?,
    val title: String?,
    val description: String?,
    @SerialName("times_left_label")
    val timesLeftLabel: String?,
    @SerialName("is_applied")
    val isApplied: Boolean?,
    @SerialName("is_enabled")
    val isEnabled: Boolean?,
    @SerialName("cart_amount_discount")
    val cartAmountDiscount: Double?,
    @SerialName("cart_amount_discount_in_percent")
    val cartAmountDiscountInPercent: Boolean?,
    @SerialName("delivery_amount_discount")
    val deliveryAmountDiscount: Double?,
    @SerialName("delivery_amount_discount_in_percent")
    val deliveryAmountDiscountInPercent: Boolean?,
    @SerialName("soon_expiration_date")
    val soonExpirationDate: Boolean?,
    @SerialName("active_to_label")
    val activeToLabel: String?,
    @SerialName("disabled_voucher_popup_message")
    val disabledVoucherPopupMessage: String?,
    @SerialName("voucher_types")
    val voucherTypes: List<String?>?,
)
