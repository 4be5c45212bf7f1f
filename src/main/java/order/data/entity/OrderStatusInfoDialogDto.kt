/*
 * Carries one order's callout text in English and in a locale form, plus an icon type, decoded
 * from snake_case keys.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusInfoDialogDto(
    @SerialName("order_id") val orderId: Int?,
    @SerialName("callout_en") val calloutEn: String?,
    @SerialName("callout_locale") val calloutLocale: String?,
    @SerialName("icon_type") val iconType: String?,
)
