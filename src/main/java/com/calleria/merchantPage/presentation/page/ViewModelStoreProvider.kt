/*
 * Adapts a function returning a ViewModelStoreOwner, calling it anew on every request.
 */
package com.calleria.merchantPage.presentation.page

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
