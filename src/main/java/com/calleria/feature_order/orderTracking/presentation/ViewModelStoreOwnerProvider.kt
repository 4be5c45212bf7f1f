package com.calleria.feature_order.orderTracking.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Resolves the lazily created owner and hands out its store.
class ViewModelStoreOwnerProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The first call forces the lazy owner; later calls reuse it.
     */
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
