/*
 * Suspending observer of nullable group order operation results that passes each value, null
 * included, unchanged to the fragment's onGroupOrderOperation.
 */
package com.calleria.cart.presentation.cart

import app.result2.Result2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData

internal class CartFragmentInitObservers21(
    private val fragment: CartFragment
) : suspend (Result2<GroupOrderOperationData>?) -> Unit {
    override suspend fun invoke(p1: Result2<GroupOrderOperationData>?) {
        fragment.onGroupOrderOperation(p1)
    }
}
