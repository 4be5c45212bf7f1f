/*
 * Wraps an untyped producer and casts each result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is not one.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
