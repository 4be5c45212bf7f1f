/*
 * Holds tip settings decoded from snake_case JSON: a default tip, a maximum amount, and suggested
 * amounts.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TipsDto(
    @SerialName("default_tip")
    val defaultTip: Double,
    @SerialName("max_tip_amount")
    val maxTipAmount: Double,
    val tips: List<AmountDto>,
) {

    @Serializable
    class AmountDto(
        val amount: Double
    )
}
