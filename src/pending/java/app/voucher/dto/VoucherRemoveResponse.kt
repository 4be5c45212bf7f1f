package app.voucher.dto

import com.calleria.utils.ErrorDto
import p6.c_2

/**
 * Every field is nullable, so a payload that omits any key still parses and callers must check
 * each one.
 */
data class VoucherRemoveResponse(
    @c_2("status") val status: String?,
    @c_2("error") val error: ErrorDto?,
    @c_2("data") val data: VoucherRemoveResponseData?
)
