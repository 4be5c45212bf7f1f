/*
 * Tells the view either to show a delivery banner with its info or to hide it.
 */
package app.checkout2

import app.fee.DeliveryBannerState

sealed interface DeliveryViewState {
    data class Show(val deliveryInfo: DeliveryBannerState) : DeliveryViewState
    data object Hide : DeliveryViewState
}
