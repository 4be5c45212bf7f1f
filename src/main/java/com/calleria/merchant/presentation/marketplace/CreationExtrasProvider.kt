/*
 * Supplies creation extras for building a view model. An explicit provider is tried first, and
 * otherwise defaults are read from a lazily resolved store owner.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProvider(
    private val storeProvider: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    // Falls back to the owner's default extras, then to empty extras
    override fun invoke(): CreationExtras = storeProvider?.invoke() ?: run {
        // The owner is resolved only when there is no explicit provider or when it returns null.
        val store = lazy.value
        (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
