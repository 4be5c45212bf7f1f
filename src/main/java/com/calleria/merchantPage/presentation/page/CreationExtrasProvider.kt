/*
 * Supplies the CreationExtras used to create a ViewModel, preferring an explicitly given provider.
 */
package com.calleria.merchantPage.presentation.page

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The explicit provider wins. Otherwise the owner, resolved only now, gives its default
        // extras if it has them, else CreationExtras.Empty.
        return extrasProvider?.invoke() ?: (
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            )
    }
}
