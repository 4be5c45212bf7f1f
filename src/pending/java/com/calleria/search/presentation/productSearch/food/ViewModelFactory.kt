/*
 * Creates view models by taking one from the fragment's viewModelProvider; modelClass is never
 * consulted, so callers must request the type that provider yields.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.Class

class ViewModelFactory(private val fragment: ProductSearchFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a type mismatch shows up only where the result is used.
        return fragment.viewModelProvider.get() as T
    }
}
