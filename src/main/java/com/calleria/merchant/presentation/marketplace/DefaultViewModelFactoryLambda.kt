/*
 * Supplies a ViewModelProvider.Factory, preferring the default factory of a lazily resolved store
 * owner and falling back to the fragment's own default factory.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the Lazy; an owner without
        // HasDefaultViewModelProviderFactory fails the safe cast and falls through to the fragment
        // factory.
        val viewModelStore = owner.value.let { ownerProducer ->
            (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
        return viewModelStore
    }

}
