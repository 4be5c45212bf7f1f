/*
 * Calls storeProducer again on every invoke, so the owner is never cached here.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val storeProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner =
        storeProducer()
}
