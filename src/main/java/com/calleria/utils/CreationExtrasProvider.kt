package com.calleria.utils

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras from the passed in provider, else the default extras of the lazily
 * resolved owner, else empty extras.
 */
class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit provider always wins. An owner without a default factory yields
        // CreationExtras.Empty, never null. The lazy owner is only resolved when no provider is
        // given.
        return provider?.invoke() ?: (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
