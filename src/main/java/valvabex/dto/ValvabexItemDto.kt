/*
 * Describes one cart item as decoded from JSON: product data, an availability code with its
 * messages, whether the item can be replaced, and the current and pre-discount prices.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value. Under default Json settings each key must therefore be present,
 * even though its value may be null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.ValvabexItemDto")
data class ValvabexItemDto(
    @SerialName("product_info") val productInfo: ValvabexProductInfoDto?,
    @SerialName("item_info") val productItem: ValvabexProductItemDto?,
    @SerialName("availability_type") val availabilityType: Int?,
    @SerialName("partially_available_message") val partiallyAvailableMessage: String?,
    @SerialName("unavailable_reason_message") val unavailableReasonMessage: String?,
    @SerialName("can_be_replaced") val canBeReplaced: Boolean?,
    @SerialName("price") val price: Double?,
    @SerialName("price_before_discount") val priceBeforeDiscount: Double?,
)
