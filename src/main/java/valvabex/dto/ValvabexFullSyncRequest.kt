/*
 * Serializable full sync body: item requests under "items" and an optional selected delivery
 * option id.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ValvabexFullSyncRequest(
    @SerialName("items")
    private val items: List<ValvabexProductItemRequestDto>,
    @SerialName("selected_delivery_option_id")
    private val selectedDeliveryOptionId: Int?,
)
