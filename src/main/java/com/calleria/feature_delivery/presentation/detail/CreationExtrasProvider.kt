package com.calleria.feature_delivery.presentation.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for view model creation extras.
 * Provides default creation extras when custom ones aren't available.
 * Used in delegate parameter passing operations for ViewModel creation.
 */
class CreationExtrasProvider(private val producer: (() -> CreationExtras)?, private val lazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    /**
 * Returns creation extras for ViewModel creation.
 * Uses custom extras if provided, otherwise gets defaults from the owner.
 */
override fun invoke(): CreationExtras {
    // A supplied producer wins; the owner is looked up only when there is no producer or it
    // returns null.
    val factoryPromise = this.producer?.invoke()

    // Owners without default extras get CreationExtras.Empty, so factories then receive no
    // saved-state or argument data from them.
    return factoryPromise ?: when (val owner = this.lazy.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
}
