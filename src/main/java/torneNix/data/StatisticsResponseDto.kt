/*
 * Serializable wrapper pairing a nullable status string with a nullable list of
 * MerchantStatisticsDto entries.
 */
package torneNix.data

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsResponseDto(
    val status: String?,
    val data: List<MerchantStatisticsDto>?
)
