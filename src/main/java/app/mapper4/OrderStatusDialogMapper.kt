package app.mapper4

import checkout.order.OrderStatusDialog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.albevo.order.domain.entity.OrderStatusDialogIconType
import order.data.entity.OrderStatusInfoDialogDto as OrderStatusDialogDto

class OrderStatusDialogMapper {
    fun toOrderStatusDialog(dto: OrderStatusDialogDto): OrderStatusDialog {
        // Only the three known icon keys pick an icon; any other or null value leaves icon null
        // rather than failing.
        val calloutIcon = when(dto.iconType) {
            "high_demand" -> OrderStatusDialogIconType.HighDemand
            "time" -> OrderStatusDialogIconType.Time
            "thumbs_up" -> OrderStatusDialogIconType.ThumbsUp
            else -> null
        }
        // A null order id throws.
        return OrderStatusDialog(
            orderId = dto.orderId ?: throw MappingException(dto.toString(), "id"),
            calloutEn = dto.calloutEn,
            calloutLocale = dto.calloutLocale,
            iconType = calloutIcon
        )
    }
}
