/*
 * Adapts the generated binding's static bind call into a function value that turns an inflated
 * view into its typed binding.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.view.View
import app.ui.binding3.FragmentCheckoutValvabexBinding

private class CheckoutValvabexBindingFunction :
    Function1<View, FragmentCheckoutValvabexBinding> {
    override fun invoke(p1: View): FragmentCheckoutValvabexBinding {
        return FragmentCheckoutValvabexBinding.bind(p1)
    }
}
