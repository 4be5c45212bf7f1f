/*
 * Reads the ViewModelStore from a lazily resolved owner and creates that owner on first access; a
 * value that is not an owner throws.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class LazyViewModelStore(private val lazy: Lazy<*>) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
