/*
 * Describes the delivery details section as loaded with items and delivery information, loading
 * with placeholder items, or hidden.
 */
package app.state3

import app.delivery.order.DeliveryInformation
import delivery.detail.DeliveryDetailLoadingItem
import delivery.detail.DeliveryItemBase

sealed class DeliveryDetailsState {

    data class DeliveryDetailsSuccessState(
        val deliveryDetails: List<DeliveryItemBase>,
        val deliveryInformation: DeliveryInformation
    ) : DeliveryDetailsState()

    /**
     * Loading items are a separate type from loaded items, so the two lists cannot be mixed.
     */
    data class DeliveryDetailsLoadingState(
        val deliveryDetails: List<DeliveryDetailLoadingItem>
    ) : DeliveryDetailsState()

    data object Hide : DeliveryDetailsState()
}
