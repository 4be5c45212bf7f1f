/*
 * One points history entry, with its points held as a Double and a calendar date that has no time
 * part.
 */
package app.rewards.model

import kotlinx.datetime.LocalDate

data class PointsHistoryItem(
    val title: String,
    val subtitle: String,
    val points: Double,
    val date: LocalDate,
)
