/*
 * Adapts the factory into the () -> Factory lambda that viewModels(factoryProducer) expects,
 * returning the same instance.
 */
package com.calleria.credit_card.presentation.saved

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val viewModelFactory: ViewModelFactory
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory
}
