/*
 * Lists the navigation actions the SeltaRia screen can request. Because the interface is sealed, a
 * when over it can cover every case without an else, so a newly added event shows up wherever such
 * a when handles events.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import com.calleria.domain.entity.OrderInfoDialogCondition
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec

sealed interface SeltaRiaNavEvent {
    /**
     * Events that carry no payload are data objects, which gives each one a single instance and a
     * readable toString.
     */
    data object ToBack : SeltaRiaNavEvent

    data object ToCart : SeltaRiaNavEvent

    data object ToSingleCart : SeltaRiaNavEvent

    data object ToValvaBex : SeltaRiaNavEvent

    data class ToProductDetails(val spec: ProductPageSpec) : SeltaRiaNavEvent

    /**
     * Equality compares all four fields, and the conditions list is compared element by element.
     */
    data class ToOrderProgress(
        val title: String?,
        val subtitle: String?,
        val icon: Boolean,
        val conditions: ArrayList<OrderInfoDialogCondition>
    ) : SeltaRiaNavEvent

    data class ToMerchantPage(val merchantId: Int) : SeltaRiaNavEvent

    data class SearchClicked(
        val menuId: Int?,
        val merchantId: Int,
        val merchantName: String,
        val brandId: String?,
        val branchId: String?,
        val deliveryType: String?,
        val term: String?,
        val hasInventory: Boolean
    ) : SeltaRiaNavEvent

    data class ToDeliveryFeeInfo(val spec: DeliveryFeeInfoScreenSpec) : SeltaRiaNavEvent
}
