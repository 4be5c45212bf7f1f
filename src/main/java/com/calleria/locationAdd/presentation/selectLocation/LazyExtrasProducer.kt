/*
 * Builds creation extras in order: a non-null result of the optional producer wins, then the
 * lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = producer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading lazy.value forces the owner to be resolved here; an owner without a default
        // factory yields empty extras.
        val factoryOwner = lazy.value as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
