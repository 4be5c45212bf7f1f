/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first invoke forces the Lazy, and
 * later calls reuse that owner.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.ViewModelStoreOwner

class CommerceMerchantPageFragmentViewModelProvider5(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
