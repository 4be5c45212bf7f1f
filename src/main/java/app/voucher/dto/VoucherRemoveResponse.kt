/*
 * Gson envelope for a voucher removal reply, holding a status string, an optional error and an
 * optional voucher payload.
 */
package app.voucher.dto

import com.calleria.utils.ErrorDto
import com.google.gson.annotations.SerializedName

data class VoucherRemoveResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: ErrorDto?,
    @SerializedName("data") val data: VoucherRemoveResponseData?
)
