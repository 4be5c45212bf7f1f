/*
 * Gives the owner's view model store. The first invoke forces the lazy, and later calls reuse that
 * same owner.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke() = lazy.value.viewModelStore
}
