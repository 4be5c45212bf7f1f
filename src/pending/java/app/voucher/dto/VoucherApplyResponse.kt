package app.voucher.dto

import com.calleria.utils.ErrorDto
import p6.c_2

/**
 * All fields default to null, so a missing key decodes to null.
 */
data class VoucherApplyResponse(
	@c_2("status") val status: String? = null,
	@c_2("error") val error: ErrorDto? = null,
	@c_2("data") val data: VoucherApplyResponseData? = null
)
