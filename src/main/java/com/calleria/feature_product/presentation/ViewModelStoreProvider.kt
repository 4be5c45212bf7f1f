/*
 * Calls the wrapped provider on each invocation and casts its result to ViewModelStoreOwner,
 * throwing ClassCastException otherwise.
 */
package com.calleria.feature_product.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: () -> Any): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
