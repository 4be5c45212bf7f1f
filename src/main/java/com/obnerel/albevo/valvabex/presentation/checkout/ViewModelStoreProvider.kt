/*
 * Turns an untyped supplier into a supplier of ViewModelStoreOwner.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if the supplier returns anything else.
        return provider() as ViewModelStoreOwner
    }
}
