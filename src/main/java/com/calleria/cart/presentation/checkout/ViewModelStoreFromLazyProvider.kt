/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving the lazy on the first call
 * rather than at construction.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
