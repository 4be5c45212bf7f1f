package com.calleria.utils

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved ViewModelStoreOwner.
 */
class ViewModelStoreOwnerProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * The lazy owner is resolved on the first call, not at construction.
     */
    override fun invoke() = viewModelLazy.value.viewModelStore
}
