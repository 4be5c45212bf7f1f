/*
 * English and locale callouts plus an optional icon for one order's status dialog.
 */
package checkout.order

import com.albevo.order.domain.entity.OrderStatusDialogIconType

data class OrderStatusDialog(
    val orderId: Int,
    val calloutEn: String?,
    val calloutLocale: String?,
    val iconType: OrderStatusDialogIconType?,
)
