package app.voucher.dto

import p6.c_2

/**
 * A null list means the key was absent, which is not the same as an empty list.
 */
data class VouchersListDto(
    @c_2("vouchers") val vouchers: List<VoucherDto>?
)
