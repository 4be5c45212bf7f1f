package app.mapper3

import android.annotation.SuppressLint
import app.order.dto.OrderLogDto
import com.albevo.order.domain.entity.OrderDetail
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class OrderLogMapper {

    @SuppressLint("SimpleDateFormat")
    fun toOrderLog(dto: OrderLogDto?): OrderDetail.OrderLog {
        // Date and time from the server are used when given; otherwise both come from createdAt.
        var time = dto?.createdTime ?: ""
        val date = dto?.createdDate ?: run {
            // Expects createdAt as "2024-01-05 14:30:00"; a missing value parses "" and throws
            // DateTimeParseException.
            val localTime = LocalDateTime.parse(
                dto?.createdAt ?: "",
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            )
            // Gives e.g. "At 14:30 PM", because HH is 24-hour while a still adds the marker.
            time = DateTimeFormatter.ofPattern("'At' HH:mm a").format(localTime)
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
