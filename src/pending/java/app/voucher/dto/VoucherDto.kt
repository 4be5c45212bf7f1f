package app.voucher.dto

import p6.c_2

/**
 * All fields are nullable with null defaults, so any key may be missing from the payload.
 */
data class VoucherDto(
	@c_2("id") val id: Long? = null,
	@c_2("code") val code: String? = null,
	@c_2("title") val title: String? = null,
	@c_2("description") val description: String? = null,
	@c_2("times_left_label") val timesLeftLabel: String? = null,
	@c_2("is_applied") val isApplied: Boolean? = null,
	@c_2("is_enabled") val isEnabled: Boolean? = null,
	@c_2("cart_amount_discount") val cartAmountDiscount: Double? = null,
	@c_2("cart_amount_discount_in_percent") val cartAmountDiscountInPercent: Boolean? = null,
	@c_2("delivery_amount_discount") val deliveryAmountDiscount: Double? = null,
	@c_2("delivery_amount_discount_in_percent") val deliveryAmountDiscountInPercent: Boolean? = null,
	@c_2("soon_expiration_date") val soonExpirationDate: Boolean? = null,
	@c_2("active_to_label") val activeToLabel: String? = null,
	@c_2("disabled_voucher_popup_message") val disabledVoucherPopupMessage: String? = null,
	@c_2("voucher_types") val voucherTypes: List<String>? = null
)
