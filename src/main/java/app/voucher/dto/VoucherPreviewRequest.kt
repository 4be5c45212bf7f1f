/*
 * Same shape as ApplyVoucherRequest: a promo_code string plus an integer mode, both required.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

class VoucherPreviewRequest(
	@SerializedName("promo_code") val promoCode: String,
	@SerializedName("mode") val mode: Int
)
