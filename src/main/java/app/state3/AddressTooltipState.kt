/*
 * Says whether the address tooltip is hidden or shown for a given address type.
 */
package app.state3

import com.calleria.feature_delivery.domain.entity.AddressType

sealed class AddressTooltipState {

    data object Hide : AddressTooltipState()

    /**
     * A plain class, not a data class, so equality is by identity.
     */
    class AddressTooltipShown(val addressType: AddressType) : AddressTooltipState()
}
