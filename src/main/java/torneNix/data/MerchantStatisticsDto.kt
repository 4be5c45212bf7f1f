/*
 * Serializable record of one statistic entry; emoji, label and percentage text may each be null.
 */
package torneNix.data

import kotlinx.serialization.Serializable

@Serializable
data class MerchantStatisticsDto(
    val emoji: String?,
    val label: String?,
    val percentage: String?
)
