package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** ViewModel factory that takes the view model from the fragment's provider. */
class ViewModelFactory(private val fragment: CommerceProductSearchFragment) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is ignored; the unchecked cast fails at use if the provider returns
     * another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.viewModelProvider.get() as T
}
