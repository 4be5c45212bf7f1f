/*
 * Returns the ViewModelStore of the owner that the Lazy resolves. A resolved value that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(private val lazy: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
