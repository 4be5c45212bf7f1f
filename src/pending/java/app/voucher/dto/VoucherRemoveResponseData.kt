package app.voucher.dto

import p6.c_2

/**
 * The voucher is nullable; a response without it still parses.
 */
data class VoucherRemoveResponseData(
    @c_2("voucher") val voucher: VoucherDto?
)
