/*
 * Returns the ViewModelProviderFactory it was built with on every call, typed as a
 * ViewModelProvider.Factory.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val factory: ViewModelProviderFactory
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = factory
}
