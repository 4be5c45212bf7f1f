/*
 * Builds one page of points history from its DTO, keeping the pagination flag and the items that
 * map cleanly. It takes no status wrapper and throws only when hasNext is missing; a null items
 * list gives an empty page.
 */
package app.rewards.mapping

import app.rewards.dto.PointsHistoryDto
import app.rewards.dto.PointsHistoryItemDto
import app.rewards.model.PointsHistory
import app.rewards.model.PointsHistoryItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.datetime.LocalDateTime

class PageMapper {
    private fun PointsHistoryItemDto?.toPageItem(): PointsHistoryItem? {
        if (this == null) return null
        return PointsHistoryItem(
            title = title ?: return null,
            subtitle = subtitle ?: return null,
            points = points ?: return null,
            date = try {
                // A missing or unparseable date drops the item, as does a missing title, subtitle
                // or points value. Only the calendar date of the timestamp is kept.
                date?.let { LocalDateTime.parse(it) }
            } catch (e: IllegalArgumentException) {
                return null
            }?.date ?: return null,
        )
    }

    fun toPage(response: PointsHistoryDto): PointsHistory {
        return PointsHistory(
            hasNext = response.pagination?.hasNext ?: run {
                throw MappingException(response.toString(), "has_next_page")
            },
            items = response.items.orEmpty().mapNotNull { it.toPageItem() }
        )
    }
}
