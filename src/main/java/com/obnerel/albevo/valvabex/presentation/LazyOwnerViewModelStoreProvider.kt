/*
 * Returns the store of a lazily resolved owner, which is resolved only when the store is first
 * requested.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerLazy.value.viewModelStore
}
