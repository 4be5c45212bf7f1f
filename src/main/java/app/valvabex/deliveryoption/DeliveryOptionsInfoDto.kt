/*
 * Groups a list of delivery options with a switcher option and a selected option id.
 */
package app.valvabex.deliveryoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list, the switcher and the selected id are each nullable, so any of them may be null.
 */
@Serializable
data class DeliveryOptionsInfoDto(
    @SerialName("options")
    val options: List<DeliveryOptionDto>?,
    @SerialName("switcher_option")
    val switcherOption: SwitcherDeliveryOptionDto?,
    @SerialName("selected_delivery_option_id")
    val selectedDeliveryOptionId: Int?,
)
