/*
 * Creates every requested ViewModel from the fragment's injected provider, ignoring the requested
 * class and casting the result unchecked.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val fragment: VoucherValvabexFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = fragment.viewModelProvider.get() as T
}
