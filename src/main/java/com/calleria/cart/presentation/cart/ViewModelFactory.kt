package com.calleria.cart.presentation.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModelProvider factory that ignores the class it is asked for and returns whatever the
 * fragment's viewModelProvider gives, with an unchecked cast to T.
 */
class ViewModelFactory(private val fragment: CartFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = fragment.viewModelProvider.get()
        return viewModel as T
    }
}
