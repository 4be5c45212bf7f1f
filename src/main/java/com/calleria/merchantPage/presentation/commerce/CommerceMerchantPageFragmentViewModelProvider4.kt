/*
 * Wraps ownerProducer as a Function0, so each invoke asks it again for the owner, with no caching.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.ViewModelStoreOwner

class CommerceMerchantPageFragmentViewModelProvider4(private val ownerProducer: () -> ViewModelStoreOwner) :
    kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
