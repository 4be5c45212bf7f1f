/*
 * Ignores the requested class and always returns a fresh instance from the fragment's injected
 * provider; the unchecked cast only holds when CardsViewModel is requested.
 */
package com.albevo.core.credit_card.presentation.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val fragment: CardsFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = fragment.viewModelProvider.get()

        return viewModel as T
    }
}
