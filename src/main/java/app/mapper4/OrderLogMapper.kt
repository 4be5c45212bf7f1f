/*
 * Converts a possibly null OrderLogDto into an OrderLog, filling missing text with empty strings
 * and a missing id with 0. The date and time labels are taken as-is from createdDate and
 * createdTime when createdDate is present. Otherwise they are derived by parsing createdAt and
 * formatting it twice.
 */
package app.mapper4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderLog
import order.data.entity.OrderLogDto

class OrderLogMapper {
    /**
     * Only used when createdDate is absent, so createdAt must then match this year-month-day,
     * 24-hour pattern.
     */
    private val dateFormat = DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * For 14:30 this gives "At 02:30 PM", using the 12-hour clock with the a marker.
     */
    private val timeFormat = DateTimeFormat("'At' hh:mm a")
    /**
     * Builds the day label from the abbreviated weekday, the day number without padding, and the
     * full month name.
     */
    private val dayFormat = DateTimeFormat("EEE d MMMM")

    fun toOrderLog(dto: OrderLogDto?): OrderLog {
        val time = dto?.createdTime.orEmpty()

        // A present createdDate makes createdTime pass through unchanged, even when it is empty;
        // createdAt is then ignored entirely.
        val (day, formattedTime) = if (dto?.createdDate != null) {
            dto.createdDate to time
        } else {
            val parsedDate = dateFormat.parse(dto?.createdAt.orEmpty())
            val formattedDay = dayFormat.format(parsedDate)
            val timeText = timeFormat.format(parsedDate)
            formattedDay to timeText
        }

        return OrderLog(
            id = dto?.id ?: 0,
            from = dto?.from.orEmpty(),
            createdDate = day.orEmpty(),
            createdTime = formattedTime.orEmpty(),
            message = dto?.message.orEmpty()
        )
    }
}
