/*
 * Returns the lazy owner's ViewModelStore, putting off resolving the owner until a store is
 * requested.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazy(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
