/*
 * Derives display status text plus creation day and time for an order that may be null, preferring
 * the first log entry's ready-made date and time over the order's own timestamp.
 */
package app.mapper4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderStatusInfo
import order.data.entity.OrderDto

class OrderStatusInfoMapper {

    private val dateTimeFormatter = DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    private val timeFormatter = DateTimeFormat("'At' hh:mm a")
    private val dayFormatter = DateTimeFormat("EEE d MMMM")

    fun toOrderStatusInfo(dto: OrderDto?): OrderStatusInfo {
        val orderStatus = dto?.orderStatus
        val firstOrderLog = dto?.orderLog?.firstOrNull()

        var time = firstOrderLog?.createdTime ?: ""
        var day = firstOrderLog?.createdDate
        // Without a log date the timestamp is parsed and both day and time are rebuilt from it,
        // replacing any time the log did give; a null order or createdAt hands an empty string to
        // the parser.
        if (day == null) {
            val date = dateTimeFormatter.parse(dto?.createdAt ?: "")

            day = dayFormatter.format(date)
            time = timeFormatter.format(date)
        }

        return OrderStatusInfo(
            from = orderStatus?.from ?: "",
            orderStatusName = orderStatus?.message ?: "",
            createdDate = day ?: "",
            createdTime = time
        )
    }
}
