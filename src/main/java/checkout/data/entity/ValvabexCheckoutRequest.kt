/*
 * Checkout request body carrying the product items to check out, plus an optional delivery option
 * id serialized under the selected_delivery_option_id key.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ValvabexProductItemRequestDto

@Serializable
class ValvabexCheckoutRequest(
    val items: List<ValvabexProductItemRequestDto>,
    @SerialName("selected_delivery_option_id")
    val selectedDeliveryOptionId: Int?,
)
