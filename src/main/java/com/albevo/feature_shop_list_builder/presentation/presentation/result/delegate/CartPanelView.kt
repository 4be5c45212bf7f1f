/*
 * Callback surface a screen implements so cart logic can drive its cart UI: order info dialogs,
 * the cart count, delivery fee info, the loading state and the empty cart state.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import com.calleria.domain.entity.OrderInfoDialogCondition
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.util.ArrayList

interface CartPanelView {
    fun showOrderInfoDialog(
        title: String?,
        message: String?,
        dismissible: Boolean,
        conditions: ArrayList<OrderInfoDialogCondition>
    )

    fun updateCartCount(count: Int)

    fun showDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec)

    fun hideLoading()

    fun showEmptyCart()
}
