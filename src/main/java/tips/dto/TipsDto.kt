/*
 * Gson model of tip settings: the default tip, the maximum tip amount and a list of preset
 * amounts, each wrapped in AmountDto.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class TipsDto(
    @SerializedName("default_tip") val defaultTip: Double,
    @SerializedName("max_tip_amount") val maxTipAmount: Int,
    @SerializedName("tips") val tips: List<AmountDto>
) {
    data class AmountDto(
        @SerializedName("amount") val amount: Int
    )
}
