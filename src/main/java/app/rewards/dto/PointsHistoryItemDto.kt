/*
 * Holds one serializable points history entry; each field may be null.
 */
package app.rewards.dto

import kotlinx.serialization.Serializable

@Serializable
data class PointsHistoryItemDto(
    val title: String?,
    val subtitle: String?,
    val points: Double?,
    val date: String?
)
