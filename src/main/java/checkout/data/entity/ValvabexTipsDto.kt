/*
 * Describes tip settings from JSON: a default, a maximum amount and a list of preset amounts.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexTipsDto(
    @SerialName("default_tip")    val defaultTip:    Double?,
    @SerialName("max_tip_amount") val maxTipAmount:  Double?,
    @SerialName("tips")           val tips:          List<AmountDto>?,
) {
    /**
     * The JSON list holds objects keyed by amount, not bare numbers.
     */
    @Serializable
    data class AmountDto(
        @SerialName("amount") val amount: Double?,
    )
}
