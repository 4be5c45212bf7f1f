package app.voucher.dto

import p6.c_2

/**
 * Serialized names come from the c_2 annotations, not the Kotlin property names.
 */
class ApplyVoucherRequest(
	@c_2("promo_code") val promoCode: String,
	@c_2("mode") val mode: Int
)
