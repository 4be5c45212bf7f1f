/*
 * Carries a single required promo code, serialized by Gson under the key promo_code.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

class RemoveVoucherRequest(
	@SerializedName("promo_code") val promoCode: String
)
