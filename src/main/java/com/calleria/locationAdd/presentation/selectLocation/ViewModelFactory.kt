/*
 * Creates ViewModels by taking one from the fragment's viewModelProvider, without consulting
 * modelClass.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val fragment: SelectLocationFragmentV1) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = fragment.viewModelProvider.get()
        // The unchecked cast holds only when T matches the type the provider returns.
        @Suppress("UNCHECKED_CAST")
        return provider as T
    }
}
