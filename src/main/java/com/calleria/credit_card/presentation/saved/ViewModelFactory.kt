/*
 * Builds the view model by fetching a CardsViewModel from the fragment's injected provider,
 * whatever class is asked for.
 */
package com.calleria.credit_card.presentation.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val fragment: CardsFragment) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("unchecked_cast")
        return fragment.viewModelProvider.get() as T
    }
}
