/*
 * Gson model holding status, error and data; each defaults to null, so missing JSON keys leave
 * null.
 */
package app.voucher.dto

import com.calleria.utils.ErrorDto
import com.google.gson.annotations.SerializedName

data class VoucherApplyResponse(
	@SerializedName("status") val status: String? = null,
	@SerializedName("error") val error: ErrorDto? = null,
	@SerializedName("data") val data: VoucherApplyResponseData? = null
)
