/*
 * Declares the checkout injection component for the payment web view, the phone input dialog and
 * fragment, and the payment type selection screen.
 */
package com.albevo.core.checkout.di

import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputDialog
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputFragment
import com.albevo.core.checkout.presentation.payment.PaymentWebViewFragment
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeFragment

interface CheckoutComponent {

    fun injectPaymentWebViewFragment(fragment: PaymentWebViewFragment)

    fun injectOoredooPhoneInputDialog(dialog: OoredooPhoneInputDialog)

    fun injectOoredooPhoneInputFragment(fragment: OoredooPhoneInputFragment)

    fun injectSelectPaymentTypeFragment(fragment: SelectPaymentTypeFragment)

    interface Factory {
        // A component comes only from this factory, built from CheckoutDependencies, so it must be
        // created before any inject call.
        fun create(checkoutDependencies: CheckoutDependencies) : CheckoutComponent
    }
}
