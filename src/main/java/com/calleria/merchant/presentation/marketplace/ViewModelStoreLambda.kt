/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a result of another
 * type throws ClassCastException.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val function: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function.invoke() as ViewModelStoreOwner
}
