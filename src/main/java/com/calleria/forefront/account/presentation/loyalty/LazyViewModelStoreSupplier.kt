/*
 * Supplies the view model store of a lazily resolved owner, which is resolved only on the first
 * call.
 */
package com.calleria.forefront.account.presentation.loyalty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyViewModelStoreSupplier(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
