package com.calleria.feature_delivery.presentation.detail

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider that casts the owner producer's result to ViewModelStoreOwner.
 * Used in delegate parameter passing operations.
 */
class StoreCastProvider(private val producer: () -> Any) : Function0<ViewModelStoreOwner> {
        /**
         * Invokes the producer and casts its result to ViewModelStoreOwner.
         */
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer returning anything that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        return producer() as ViewModelStoreOwner
    }
    }
