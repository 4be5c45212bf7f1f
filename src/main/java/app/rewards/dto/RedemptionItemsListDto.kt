/*
 * Holds decoded redemption items split into available and coming-soon lists, where each list and
 * each entry may be null.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedemptionItemsListDto(
    @SerialName("available_items")
    val availableItems: List<RedemptionItemDto?>?,
    @SerialName("coming_soon_items")
    val comingSoon: List<RedemptionItemDto?>?
)
