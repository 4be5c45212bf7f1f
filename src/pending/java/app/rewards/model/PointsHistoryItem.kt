package app.rewards.model

import kotlinx.datetime.h_2

/**
 * Points is a Double, so fractional values are allowed.
 */
data class PointsHistoryItem(
    val title: String,
    val subtitle: String,
    val points: Double,
    val date: h_2,
)
