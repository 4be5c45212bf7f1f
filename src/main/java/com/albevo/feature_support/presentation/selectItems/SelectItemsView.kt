/*
 * Lists the callbacks the select-items content calls for user actions and loaded products;
 * SelectItemBottomSheet implements them by forwarding each one to its view model.
 */
package com.albevo.feature_support.presentation.selectItems

import com.albevo.order.domain.entity.OrderProduct

interface SelectItemsView {
    fun onConfirm()

    fun onProductSelected(orderProduct: OrderProduct)

    fun showError(errorMessage: String)

    fun onProductsLoaded(orderProducts: List<OrderProduct>)

    fun onBack()
}
