/*
 * Singleton function that turns an already inflated checkout view into its FragmentCheckoutBinding
 * through the generated bind method.
 */
package com.calleria.cart.presentation.checkout

import android.view.View
import com.calleria.cart.databinding.FragmentCheckoutBinding

object CheckoutBindingFactory : (View) -> FragmentCheckoutBinding {
    override fun invoke(view: View): FragmentCheckoutBinding {
        return FragmentCheckoutBinding.bind(view)
    }
}
