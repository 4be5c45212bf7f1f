/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner, throwing ClassCastException
 * if it is not one.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
