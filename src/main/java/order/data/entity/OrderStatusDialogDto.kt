/*
 * Carries one nullable order_status_dialog payload, decoded through kotlinx.serialization.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusDialogDto(
    @SerialName("order_status_dialog")
    val orderStatusDialog: OrderStatusInfoListDto?,
)
