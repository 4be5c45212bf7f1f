package com.calleria.cart.presentation.cart

import androidx.lifecycle.ViewModelProvider

/**
 * A function object that returns the same ViewModelFactory every time it is called, so it can be
 * used as a () -> ViewModelProvider.Factory.
 */
class ViewModelFactoryProvider(private val factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factory
}
