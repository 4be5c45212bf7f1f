/*
 * Reads the lazy value, casts it to ViewModelStoreOwner and returns that owner's store; other
 * values throw ClassCastException.
 */
package com.calleria.feature_product.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLazyProvider(private val lazy : Lazy<*>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
