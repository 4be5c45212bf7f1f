/*
 * Represents an address that is either loading or selected, possibly null.
 */
package com.obnerel.albevo.valvabex.ui

import com.calleria.store.Address

sealed interface AddressState {
    data object Loading : AddressState
    class SelectedAddress(val address: Address?) : AddressState
}
