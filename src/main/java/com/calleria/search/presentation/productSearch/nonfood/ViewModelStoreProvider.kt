package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.ViewModelStoreOwner

/** Provider for the ViewModelStoreOwner returned by the given function. */
class ViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException if the provider returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
