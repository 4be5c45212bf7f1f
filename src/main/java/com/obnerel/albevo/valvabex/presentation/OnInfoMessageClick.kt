/*
 * Forwards a click on an address info message to the view model's onInfoMessageClick, as a
 * function value.
 */
package com.obnerel.albevo.valvabex.presentation

import app.delivery.messages.AddressInfo

internal class OnInfoMessageClick(
    private val viewModel: ValvabexViewModel,
) : Function1<AddressInfo, Unit> {
    override fun invoke(p1: AddressInfo) {
        viewModel.onInfoMessageClick(p1)
    }
}
