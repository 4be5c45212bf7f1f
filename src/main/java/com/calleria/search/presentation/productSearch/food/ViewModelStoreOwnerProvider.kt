/*
 * Calls the wrapped producer on each invoke, so no owner is cached here.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke() = producer()
}
