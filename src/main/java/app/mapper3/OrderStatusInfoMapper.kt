/*
 * Builds the order's OrderStatusInfo. Sender and status name come from the DTO's orderStatus,
 * defaulting to empty strings. The date and time come from the first order log entry or, when that
 * entry has no date, from createdAt.
 */
package app.mapper3

import android.annotation.SuppressLint
import app.order.dto.OrderDto
import com.albevo.order.domain.entity.OrderDetail
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class OrderStatusInfoMapper {

    @SuppressLint("SimpleDateFormat")
    fun toOrderStatusInfo(dto: OrderDto?): OrderDetail.OrderStatusInfo {
        val orderStatus = dto?.orderStatus
        var time = dto?.orderLog?.firstOrNull()?.createdTime ?: ""
        // If the first log has a date but no time, the time stays empty. A null DTO or absent
        // createdAt makes the fallback parse an empty string and throw DateTimeParseException.
        val date = dto?.orderLog?.firstOrNull()?.createdDate ?: run {
            val localTime = LocalDateTime.parse(
                dto?.createdAt ?: "",
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            )
            // Same format as OrderLogMapper: "At 02:30 PM" and "Fri 5 January".
            time = DateTimeFormatter.ofPattern("'At' hh:mm a").format(localTime)
            DateTimeFormatter.ofPattern("EEE d MMMM").format(localTime)

        }
        return OrderDetail.OrderStatusInfo(
            from = orderStatus?.from ?: "",
            orderStatusName = orderStatus?.message ?: "",
            createdDate = date,
            createdTime = time
        )
    }
}
