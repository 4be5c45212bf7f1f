package app.voucher.dto

import p6.c_2

/**
 * Only the promo code is sent; there is no mode field.
 */
class RemoveVoucherRequest(
	@c_2("promo_code") val promoCode: String
)
