/*
 * Supplies a view model store taken from a lazily resolved owner.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class LazyStoreOwnerProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    /**
     * The owner is resolved on a call, not when this provider is constructed.
     */
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
