/*
 * Gson-mapped tip settings: a default tip, a maximum tip amount and the listed tip options.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class TipOptionsDto(
    @SerializedName("default_tip") val defaultTip: Int?,
    @SerializedName("max_tip_amount") val maxTipAmount: Int?,
    @SerializedName("tips") val tips: List<AmountDto>?
)
