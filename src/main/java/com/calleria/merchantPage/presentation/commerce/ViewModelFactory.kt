/*
 * Adapts the fragment's view model provider into a ViewModelProvider.Factory.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private fun viewModelFactory(fragment: CommerceMerchantPageFragment): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // Ignores modelClass, so every request gets the value from fragment.viewModelProvider,
        // cast unchecked to the requested type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            fragment.viewModelProvider.get() as T
    }
