/*
 * Decodes a history page as a Pagination plus the data array, where the list and each item may be
 * null.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointsHistoryDto(
    @SerialName("pagination")
    val pagination: Pagination?,
    @SerialName("data")
    val items: List<PointsHistoryItemDto?>?
)
