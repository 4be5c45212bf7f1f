/*
 * Resolves the lazy owner on first use and returns its ViewModelStore, so the owner lookup waits
 * until a store is needed.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyStoreProducer(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
