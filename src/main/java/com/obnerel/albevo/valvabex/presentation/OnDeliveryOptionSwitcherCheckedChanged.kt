/*
 * Forwards a switcher toggle to the view model's onSwitcherChanged, passing the delivery plan
 * first and the new checked state second, both unchanged.
 */
package com.obnerel.albevo.valvabex.presentation

import app.delivery2.DeliveryPlan

internal class OnDeliveryOptionSwitcherCheckedChanged(
    private val viewModel: ValvabexViewModel,
) : Function2<@ParameterName(name = "deliveryOption") DeliveryPlan,
    @ParameterName(name = "isChecked") Boolean,
    Unit> {
    override fun invoke(
        p1: DeliveryPlan,
        p2: Boolean,
    ) {
        viewModel.onSwitcherChanged(p1, p2)
    }
}
