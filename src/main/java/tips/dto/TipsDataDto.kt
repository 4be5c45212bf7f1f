/*
 * Gson model holding the tips settings and the payment list, either of which may be absent.
 */
package tips.dto

import app.payment.model.PaymentListDto
import com.google.gson.annotations.SerializedName

data class TipsDataDto(
    @SerializedName("tips") val tips: TipsDto?,
    @SerializedName("payments_list") val paymentList: PaymentListDto?,
)
