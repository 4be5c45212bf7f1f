/*
 * Exposes the ViewModelStore of a lazily resolved owner as a function.
 */
package com.calleria.merchantPage.presentation.page

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class LazyViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading owner.value here defers resolving the owner until the store is first requested.
        return owner.value.viewModelStore
    }
}
