/*
 * Chooses the creation extras used to build a view model, trying its sources in a fixed order.
 */
package com.calleria.forefront.account.presentation.loyalty

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasSupplier(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * An explicit provider wins; otherwise the owner's default extras are used if it has a default
     * factory, else CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        provider?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
