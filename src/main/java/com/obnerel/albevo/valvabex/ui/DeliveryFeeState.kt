/*
 * Delivery fee is either loading or loaded, carrying the fee and panel state.
 */
package com.obnerel.albevo.valvabex.ui

import app.checkout2.DeliveryViewState

sealed interface DeliveryFeeState {
    data object Loading : DeliveryFeeState
    class Loaded(val fee: Double, val deliveryFeePanelState: DeliveryViewState) : DeliveryFeeState
}
