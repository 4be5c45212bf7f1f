/*
 * Wraps storeProducer as a function object; each call invokes it again, without caching.
 */
package com.calleria.merchant.presentation.category

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val storeProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return storeProducer.invoke()
    }
}
