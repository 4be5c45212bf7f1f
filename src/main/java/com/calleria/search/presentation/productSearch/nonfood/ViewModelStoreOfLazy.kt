package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Provides the ViewModelStore of the lazily resolved owner. */
class ViewModelStoreOfLazy(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading value resolves the owner on first use.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
