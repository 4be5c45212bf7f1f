package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.deliveryOptions.SwitcherDeliveryOption

internal class OnDeliveryOptionSwitcherCheckedChanged(
    private val viewModel: ValvabexViewModel,
) : Function2<@ParameterName(name = "deliveryOption") SwitcherDeliveryOption,
    @ParameterName(name = "isChecked") Boolean,
    Unit> {
    /**
     * Arguments are the switcher option and its new checked state, passed unchanged to the view
     * model.
     */
    override fun invoke(
        p1: SwitcherDeliveryOption,
        p2: Boolean,
    ) {
        viewModel.onDeliveryOptionSwitcherCheckedChanged(p1, p2)
    }
}
