/*
 * The vouchers list is null when the key is missing, which differs from an empty list.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

data class VouchersListDto(
    @SerializedName("vouchers") val vouchers: List<VoucherDto>?
)
