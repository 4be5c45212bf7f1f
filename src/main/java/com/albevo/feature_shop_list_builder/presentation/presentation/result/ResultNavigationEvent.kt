/*
 * Lists every navigation target the result screen can request as one sealed type, so a when over
 * it must handle each case; objects carry no data, while data classes carry the merchant id, spec
 * or dialog content the target needs.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import com.calleria.domain.entity.OrderInfoDialogCondition
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.util.ArrayList

sealed interface ResultNavigationEvent {

    data object ToSingleCart : ResultNavigationEvent
    data object ToValvaBex : ResultNavigationEvent
    data object ToCart : ResultNavigationEvent
    data class ToMerchantPage(val merchantId: Int) : ResultNavigationEvent
    data object ToBack : ResultNavigationEvent
    data class ToProductDetails(val spec: ProductPageSpec) : ResultNavigationEvent
    data class ToDeliveryFeeInfo(val spec: DeliveryFeeInfoScreenSpec) : ResultNavigationEvent
    data class ToOrderProgress(
        val title: String?, val subtitle: String?,
        val icon: Boolean, val conditions: ArrayList<OrderInfoDialogCondition>
    ): ResultNavigationEvent
}
