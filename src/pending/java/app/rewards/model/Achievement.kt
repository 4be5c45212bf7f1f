package app.rewards.model

import kotlinx.datetime.h_2

/**
 * Both achievedDate and progress may be null, so check them before reading.
 */
data class Achievement(
    val id: Long,
    val title: String,
    val subtitle: String,
    val achievedDate: h_2?,
    val isAchieved: Boolean,
    val progress: Progress?,
    val image: String,
    val sharingImage: String,
)
