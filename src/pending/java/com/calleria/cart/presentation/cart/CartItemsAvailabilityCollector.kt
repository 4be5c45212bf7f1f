/*
 * Flow collector that forwards each emitted Resource of Boolean to the fragment's
 * handleCartItemsAvailabilityChanges, in emission order.
 */
package com.calleria.cart.presentation.cart

import com.calleria.utils.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class CartItemsAvailabilityCollector(
    private val fragment: CartFragment
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        fragment.handleCartItemsAvailabilityChanges(value)
    }
}
