package app.voucher.dto

import p6.c_2

/**
 * All three fields are nullable, so status and data must be checked before use.
 */
data class VouchersListResponse(
    @c_2("data") val data: VouchersListDto?,
    @c_2("status") val status: String?,
    @c_2("message") val message: String?
)
