package app.mapper4

import checkout.order.OrderStatusDialog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.albevo.order.domain.entity.OrderStatusDialogIconType
import order.data.entity.OrderStatusDialogDto

class OrderStatusDialogMapper {
    fun toOrderStatusDialog(dto: OrderStatusDialogDto): OrderStatusDialog {
        // Only the three known locale keys pick an icon; any other or null value leaves icon null
        // rather than failing.
        val calloutIcon = when(dto.calloutLocale) {
            "high_demand" -> OrderStatusDialogIconType.HighDemand
            "time" -> OrderStatusDialogIconType.Time
            "thumbs_up" -> OrderStatusDialogIconType.ThumbsUp
            else -> null
        }
        // The dialog id is read from iconType; a null iconType throws.
        return OrderStatusDialog(
            id = dto.iconType?.toInt() ?: throw MappingException(dto.toString(), "id"),
            orderId = dto.orderId,
            calloutEn = dto.calloutEn,
            icon = calloutIcon
        )
    }
}
