/*
 * Returns the same factory instance on every call, as a provider of ViewModelProvider.Factory.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val factory: ViewModelFactory
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
