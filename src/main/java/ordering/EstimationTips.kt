/*
 * Groups a default tip, a maximum tip amount and the tip options offered.
 */
package ordering

data class EstimationTips(
    val defaultTip: Double,
    val maxTipAmount: Double,
    val tips: List<Tip>
)
