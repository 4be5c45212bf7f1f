/*
 * Turns one order log entry into OrderDetail.OrderLog, with absent id, sender and message set to 0
 * or empty strings. When the entry has no ready-made date, the display date and time are derived
 * from createdAt.
 */
package app.mapper3

import android.annotation.SuppressLint
import app.order.dto.OrderLogDto
import com.albevo.order.domain.entity.OrderDetail
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class OrderLogMapper {

    @SuppressLint("SimpleDateFormat")
    fun toOrderLog(dto: OrderLogDto?): OrderDetail.OrderLog {
        var time = dto?.createdTime ?: ""
        // Only a missing createdDate triggers parsing, and the parse then overwrites the time as
        // well. An absent createdAt parses an empty string and throws DateTimeParseException.
        val date = dto?.createdDate ?: run {
            val localTime = LocalDateTime.parse(
                dto?.createdAt ?: "",
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            )
            // Gives e.g. "At 02:30 PM", with hh as the 12-hour clock that the a marker goes with.
            time = DateTimeFormatter.ofPattern("'At' hh:mm a").format(localTime)
            DateTimeFormatter.ofPattern("EEE d MMMM").format(localTime)
        }
        return OrderDetail.OrderLog(
            id = dto?.logId ?: 0,
            from = dto?.from ?: "",
            createdDate = date,
            createdTime = time,
            message = dto?.message ?: ""
        )
    }
}
