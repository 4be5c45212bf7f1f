/*
 * Supplies CreationExtras for view-model creation by taking the first available of three sources.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val provider: (() -> Any)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Order: the explicit provider's result, then the owner's default extras if it offers a
     * default factory, else CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        // The owner is resolved only when the provider is null or returns null, and a non-null
        // result that is not CreationExtras makes the cast throw.
        val extras = provider?.invoke() as CreationExtras?
        return extras ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
