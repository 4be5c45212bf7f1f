package com.calleria.utils

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStoreOwner returned by the passed in provider.
 */
class ViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner result from the provider throws on this cast.
        return provider() as ViewModelStoreOwner
    }
}
