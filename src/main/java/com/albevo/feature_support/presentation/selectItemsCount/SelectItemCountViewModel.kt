/*
 * Reads the OrderProduct stored under "order_product_key" from saved state and exposes it as a
 * read-only StateFlow. A missing entry makes construction throw.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import com.albevo.order.domain.entity.OrderProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectItemCountViewModel(stateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {}

    private val product: OrderProduct by SavedStateArgDelegate(
        stateHandle,
        "order_product_key"
    )

    /**
     * Reading product here runs the delegate during construction, so the flow starts with that
     * argument.
     */
    private val productFlow = MutableStateFlow(product)

    fun getProductFlow(): StateFlow<OrderProduct> {
        return productFlow
    }
}
