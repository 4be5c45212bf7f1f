/*
 * Supplies CreationExtras for a view model, preferring the given producer and otherwise using the
 * owner's defaults or an empty set.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromLazy(
    private val function: (() -> Any?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result both lead to the fallback, and any other result type
        // throws ClassCastException.
        val factory = function?.invoke() as CreationExtras?
        return factory ?: run {
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
