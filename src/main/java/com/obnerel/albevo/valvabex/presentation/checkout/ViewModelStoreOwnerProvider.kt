/*
 * Supplies the ViewModelStore of a lazily created owner.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Calling this forces the lazy owner, so no store is looked up before first use.
        return owner.value.viewModelStore
    }
}
