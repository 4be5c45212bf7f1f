/*
 * Wraps one ViewModelFactory as the factory-producer function that viewModels expects, returning
 * the same instance on every call.
 */
package com.albevo.core.credit_card.presentation.saved

import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val factory: ViewModelFactory
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
