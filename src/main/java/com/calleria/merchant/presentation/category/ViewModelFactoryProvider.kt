/*
 * Picks the view-model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.calleria.merchant.presentation.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The first call resolves ownerLazy; later calls reuse that same owner.
        return ownerLazy.value.let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory
    }
}
