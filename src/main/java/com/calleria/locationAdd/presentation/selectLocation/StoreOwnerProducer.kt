/*
 * Casts the producer's result to ViewModelStoreOwner on each call; a result that is not an owner
 * throws ClassCastException.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer() as ViewModelStoreOwner
    }
}
