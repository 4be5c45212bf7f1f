/*
 * Forwards the delivery option the user picked to the view model's onDeliveryOptionSelected, as a
 * function value usable as a click callback.
 */
package com.obnerel.albevo.valvabex.presentation

import app.delivery2.DeliveryOption

internal class OnDeliveryOptionClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "deliveryOption") DeliveryOption, Unit> {
    override fun invoke(p1: DeliveryOption) {
        viewModel.onDeliveryOptionSelected(p1)
    }
}
