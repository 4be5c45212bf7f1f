/*
 * Casts whatever the provider returns to a view model store owner; any other value throws
 * ClassCastException.
 */
package com.calleria.forefront.account.presentation.loyalty

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
