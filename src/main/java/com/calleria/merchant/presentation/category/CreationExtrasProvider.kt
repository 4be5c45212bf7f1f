/*
 * Supplies CreationExtras for view-model creation: a given producer's result wins; otherwise the
 * owner's default extras are used, or CreationExtras.Empty when the owner has no defaults.
 */
package com.calleria.merchant.presentation.category

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // ownerLazy is read only when extrasProducer is null.
        return extrasProducer?.invoke() ?: ownerLazy.value.let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty }
    }
}
