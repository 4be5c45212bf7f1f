/*
 * Describes one voucher as read from JSON: its id, code, texts, applied and enabled flags, cart
 * and delivery discounts, expiry hints and list of type strings. Every property is nullable and
 * defaults to null, so a missing key leaves the value null.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

/**
 * Each discount amount has its own Boolean serialized under the same key plus an _in_percent
 * suffix; the two are parsed separately and nothing here combines them.
 */
data class VoucherDto(
	@SerializedName("id") val id: Long? = null,
	@SerializedName("code") val code: String? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("times_left_label") val timesLeftLabel: String? = null,
	@SerializedName("is_applied") val isApplied: Boolean? = null,
	@SerializedName("is_enabled") val isEnabled: Boolean? = null,
	@SerializedName("cart_amount_discount") val cartAmountDiscount: Double? = null,
	@SerializedName("cart_amount_discount_in_percent") val cartAmountDiscountInPercent: Boolean? = null,
	@SerializedName("delivery_amount_discount") val deliveryAmountDiscount: Double? = null,
	@SerializedName("delivery_amount_discount_in_percent") val deliveryAmountDiscountInPercent: Boolean? = null,
	@SerializedName("soon_expiration_date") val soonExpirationDate: Boolean? = null,
	@SerializedName("active_to_label") val activeToLabel: String? = null,
	@SerializedName("disabled_voucher_popup_message") val disabledVoucherPopupMessage: String? = null,
	@SerializedName("voucher_types") val voucherTypes: List<String>? = null
)
