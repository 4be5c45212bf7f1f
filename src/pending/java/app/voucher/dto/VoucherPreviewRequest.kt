package app.voucher.dto

import p6.c_2

/**
 * Same wire shape as ApplyVoucherRequest: promo_code and mode.
 */
class VoucherPreviewRequest(
	@c_2("promo_code") val promoCode: String,
	@c_2("mode") val mode: Int
)
