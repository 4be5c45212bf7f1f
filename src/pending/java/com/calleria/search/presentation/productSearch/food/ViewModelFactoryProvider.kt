/*
 * Wraps an existing factory as a no-argument function that returns that same factory on every
 * call.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val factory: ViewModelFactory,
) : () -> ViewModelProvider.Factory {

    override fun invoke() = factory
}
