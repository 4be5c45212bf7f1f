/*
 * Yields creation extras from the given provider, else the owner's default extras, else empty
 * extras.
 */
package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Provider for creation extras. */
class CreationExtrasProvider(
    private val provider: (() -> Any?)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when the provider is absent or returns null.
        return (provider as? (() -> CreationExtras))?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
