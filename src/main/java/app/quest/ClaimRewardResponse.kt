/*
 * Gson response envelope for a reward claim; every field is nullable, so an absent voucher, status
 * or message parses as null.
 */
package app.quest

import app.voucher.dto.VoucherDto
import com.google.gson.annotations.SerializedName

data class ClaimRewardResponse(
    @SerializedName("data") val data: VoucherDto?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
