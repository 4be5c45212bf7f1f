/*
 * Returns the same factory instance on every call, so all requests share one factory.
 */
package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.ViewModelProvider

/** Supplies the given ViewModel factory. */
class ViewModelFactoryProvider(private val factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factory
}
