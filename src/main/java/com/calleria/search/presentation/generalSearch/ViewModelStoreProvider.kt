/*
 * Calls the owner producer on each invocation and casts the result to ViewModelStoreOwner,
 * throwing ClassCastException for any other type.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
