/*
 * Gson envelope for a voucher list reply; data, status and message may each be null.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

data class VouchersListResponse(
    @SerializedName("data") val data: VouchersListDto?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
