/*
 * Delegates to the wrapped provider on every call, so no owner is cached here.
 */
package com.calleria.merchant.presentation.category.grid

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
  private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
