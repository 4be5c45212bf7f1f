/*
 * Holds both addresses, either possibly null, plus tooltip state and swap-button visibility.
 */
package app.state3

data class AddressesState(
    val pickupAddress: String?,
    val dropoffAddress: String?,
    val addressTooltipState: AddressTooltipState,
    val isSwapAddressesButtonVisible: Boolean
)
