/*
 * Casts whatever the delegate returns to a view model store owner.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val delegate: Function0<Any>
) : Function0<ViewModelStoreOwner> {

    /**
     * Throws ClassCastException when the delegate's result is not a store owner.
     */
    override fun invoke(): ViewModelStoreOwner = delegate() as ViewModelStoreOwner
}
