/*
 * Serializable wire shape of one achievement, with title, dates, progress and images.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AchievementDto(
    val id: Long?,
    val title: String?,
    val subtitle: String?,
    @SerialName("achieved_at") val achievedDate: String?,
    @SerialName("is_achieved") val isAchieved: Boolean?,
    val progress: ProgressDto?,
    val image: String?,
    @SerialName("sharing_image") val sharingImage: String?,
)
