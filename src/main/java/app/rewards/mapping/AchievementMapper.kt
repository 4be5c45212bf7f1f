/*
 * Converts a backend achievement list response into Achievement models and throws on a bad status,
 * on missing data, or on any achievement that lacks a required field. Each DTO goes through
 * toAchievement, which parses the achieved date and calls toAchievementProgress. Progress is
 * optional and becomes null instead of failing when its values are invalid.
 */
package app.rewards.mapping

import app.model2.BaseResponse
import app.rewards.dto.AchievementDto
import app.rewards.model.Achievement
import app.rewards.model.Progress
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Aggregation
import kotlinx.datetime.LocalDateTime

class AchievementMapper {
    /**
     * A null DTO gives null and is dropped by mapNotNull in toAchievements. A non-null DTO missing
     * id, title, isAchieved, image or sharingImage throws, which aborts the whole list. Only the
     * date part of the parsed timestamp is kept.
     */
    private fun AchievementDto?.toAchievement(): Achievement? {
        if (this == null) return null

        // Parsing critical data
        val achievedDate = try {
            // A null achievedDate is allowed and leaves the date null. Only a present but
            // unparseable value is treated as an error.
            this.achievedDate?.let { LocalDateTime.parse(it) }
        } catch (e: IllegalArgumentException) {
            throw MappingException(toString(), "achieved_date")
        }

        // Mapping required data
        return Achievement(
            id = id?.toLong() ?: throw MappingException(toString(), "id"),
            title = title ?: throw MappingException(toString(), "title"),
            subtitle = subtitle.orEmpty(),
            achievedDate = achievedDate?.date,
            isAchieved = isAchieved ?: throw MappingException(toString(), "is_achieved"),
            progress = toAchievementProgress(),
            image = image ?: throw MappingException(toString(), "image"),
            sharingImage = sharingImage ?: throw MappingException(toString(), "sharing_image"),
        )
    }

    /**
     * Returns null when progress is absent, when target or completed is null or negative, or when
     * aggregation is neither "Count" nor "Sum". The return null inside the when exits the whole
     * function. The !! assertions hold because takeIf has already checked both values. For
     * example, target 10.0, completed 3.0 and "Sum" give Progress(3.0, 10.0, SUM).
     */
    private fun AchievementDto.toAchievementProgress(): Progress? {
        return progress?.takeIf {
            (it.target != null && it.target >= .0) &&
                    (it.completed != null && it.completed >= .0)
        }?.run {
            // Mapping optional data
            val aggregation = when (aggregation) {
                "Count" -> Aggregation.COUNT
                "Sum" -> Aggregation.SUM
                else -> return null
            }
            // Applying data
            return Progress(
                completed!!,
                target!!,
                aggregation,
            )
        }
    }

    fun toAchievements(response: BaseResponse<List<AchievementDto>>): List<Achievement> {
        return when (response.status) {
            "SUCCESS" -> (response.data ?: throw MappingException(response.toString(), "data"))
                .mapNotNull { dto -> dto.toAchievement() }

            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
