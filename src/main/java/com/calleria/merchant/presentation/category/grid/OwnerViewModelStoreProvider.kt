/*
 * Returns the viewModelStore of a lazily obtained ViewModelStoreOwner, reading lazy.value only
 * when invoked.
 */
package com.calleria.merchant.presentation.category.grid

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider(
  private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
