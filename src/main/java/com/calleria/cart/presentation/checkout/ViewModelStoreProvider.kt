/*
 * Turns an untyped producer into a ViewModelStoreOwner source. Each call reruns the producer and
 * casts its result, throwing ClassCastException on a type mismatch.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val storeProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return (storeProducer.invoke() as ViewModelStoreOwner)
    }
}
