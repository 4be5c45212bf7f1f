package com.calleria.cart.presentation.cart

import com.calleria.utils.model.Resource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData

/**
 * Adapts a group order finalize result to a suspend callback by forwarding it to the fragment.
 */
internal class CartFragmentInitObservers21(
    private val fragment: CartFragment
) : suspend (Resource<GroupOrderOperationData>) -> Unit {
    override suspend fun invoke(p1: Resource<GroupOrderOperationData>) {
        fragment.handleGroupOrderFinalize(p1)
    }
}
