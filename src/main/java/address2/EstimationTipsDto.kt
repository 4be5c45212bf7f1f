/*
 * Serializable tip settings: a default tip, a maximum tip amount and a list of TipDto entries, all
 * nullable.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EstimationTipsDto(
    @SerialName("default_tip") val defaultTip: Double?,
    @SerialName("max_tip_amount") val maxTipAmount: Double?,
    @SerialName("tips") val tips: List<TipDto>?
)
