/*
 * Wraps one ViewModelFactory as a () -> Factory function.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(internal val viewModelFactory: ViewModelFactory) : () -> ViewModelProvider.Factory {

    /**
     * Returns the same factory instance on every call and never builds a new one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return this.viewModelFactory
    }
}
