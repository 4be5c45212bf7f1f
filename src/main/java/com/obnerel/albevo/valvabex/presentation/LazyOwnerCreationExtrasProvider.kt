/*
 * Resolves creation extras for view models whose store owner is supplied lazily.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * The caller's producer comes first, then the owner's defaults if it implements
     * HasDefaultViewModelProviderFactory, else CreationExtras.Empty, and the lazy owner is read
     * only when no producer exists.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
