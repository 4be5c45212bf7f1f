package com.calleria.feature_delivery.presentation.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for retrieving ViewModelStore from ViewModelStoreOwner.
 * Used in delegate parameter passing operations.
 */
class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Retrieves the viewModelStore from the owner.
     */
    override fun invoke(): ViewModelStore {
        // Reading the lazy value resolves the owner on first call, so this must not run before
        // that owner exists.
        return lazy.value.viewModelStore
    }
}
