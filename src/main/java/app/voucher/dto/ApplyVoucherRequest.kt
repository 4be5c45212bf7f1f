package app.voucher.dto

import com.google.gson.annotations.SerializedName

/**
 * Serialized names come from the SerializedName annotations, not the Kotlin property names.
 */
class ApplyVoucherRequest(
	@SerializedName("promo_code") val promoCode: String,
	@SerializedName("mode") val mode: Int
)
