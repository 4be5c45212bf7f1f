/*
 * Holds one achievement's display data, with two image strings. The achieved date and progress may
 * be null, and both are kept apart from the isAchieved flag.
 */
package app.rewards.model

import kotlinx.datetime.LocalDate

data class Achievement(
    val id: Long,
    val title: String,
    val subtitle: String,
    val achievedDate: LocalDate?,
    val isAchieved: Boolean,
    val progress: Progress?,
    val image: String,
    val sharingImage: String,
)
