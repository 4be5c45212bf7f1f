/*
 * Resolves the lazy owner on first access and returns that owner's ViewModelStore on each call.
 */
package com.calleria.merchantPage.presentation.category

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreOfLazy(val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
