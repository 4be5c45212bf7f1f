/*
 * Wraps the removed voucher; it is null when the key is absent.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

data class VoucherRemoveResponseData(
    @SerializedName("voucher") val voucher: VoucherDto?
)
