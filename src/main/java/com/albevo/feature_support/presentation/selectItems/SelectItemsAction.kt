/*
 * Lists the user events of the item-selection screen, which are query edits (possibly null),
 * product picks, amount and quantity changes, and dismissal.
 */
package com.albevo.feature_support.presentation.selectItems

import com.albevo.order.domain.entity.OrderProduct

sealed interface SelectItemsAction {
    class QueryChanged(val query: String?) : SelectItemsAction
    class ProductSelected(val orderProduct: OrderProduct) : SelectItemsAction
    class AmountChanged(val amount: Double) : SelectItemsAction
    object Dismiss : SelectItemsAction
    class QuantityChanged(val quantity: Int) : SelectItemsAction
}
