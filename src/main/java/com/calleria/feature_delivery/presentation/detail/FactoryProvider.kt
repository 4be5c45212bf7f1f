package com.calleria.feature_delivery.presentation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for view model factory.
 * Returns appropriate factory based on owner type and availability.
 * Used in delegate parameter passing operations for ViewModel creation.
 */
class FactoryProvider(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    /**
     * Returns appropriate ViewModelProvider.Factory based on owner type.
     * Falls back to fragment's default factory if owner doesn't provide one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // When the owner gives no default factory, or has none, the fragment's own default factory
        // is used, so a factory is always returned.
        return when (val owner = this.lazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
