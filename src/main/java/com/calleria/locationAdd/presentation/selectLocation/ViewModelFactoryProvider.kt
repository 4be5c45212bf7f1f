/*
 * Wraps a fixed ViewModelFactory as a producer function, returning that same instance on every
 * call.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
