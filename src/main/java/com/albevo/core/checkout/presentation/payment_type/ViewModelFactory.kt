/*
 * Ignores the requested class and returns whatever the fragment's viewModelProvider yields, cast
 * unchecked to T.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Creates the view model from the fragment's injected provider.
class ViewModelFactory(internal val fragment: SelectPaymentTypeFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fragment's provider is read only when create runs, so it must be ready before the
        // view model is first requested.
        val viewModel = this.fragment.viewModelProvider.get()
        return viewModel as T
    }
}
