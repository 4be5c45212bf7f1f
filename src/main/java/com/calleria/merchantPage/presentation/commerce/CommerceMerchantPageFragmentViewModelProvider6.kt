/*
 * Resolves the CreationExtras used to build a ViewModel, preferring a supplied producer and
 * otherwise falling back to the lazily resolved owner's defaults.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CommerceMerchantPageFragmentViewModelProvider6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the fallback runs only when no producer was
        // given.
        return extrasProducer?.invoke() ?: run {
            val factory = lazyOwner.value
            val owner = factory
            // An owner without a default factory offers no default extras, so Empty is returned
            // instead.
            if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelCreationExtras
            }
            return CreationExtras.Empty
        }
    }
}
