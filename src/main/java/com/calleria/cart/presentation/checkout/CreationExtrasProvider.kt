/*
 * Yields the CreationExtras for building a ViewModel, using the optional producer's result first,
 * then the owner's default extras, then empty extras.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            // The producer is untyped, so its result is cast: a non-null value that is not
            // CreationExtras throws ClassCastException, while null falls through to the defaults.
            val producedExtras = extrasProducer.invoke() as CreationExtras?
            if (producedExtras != null) {
                return producedExtras
            }
        }
        // Without produced extras, fall back to the owner's defaults or to empty extras
        val owner = ownerLazy.value
        val defaultViewModelCreationExtras: CreationExtras
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty
        }

        return defaultViewModelCreationExtras
    }
}
