/*
 * Rows of the homepage list: placeholders for loading and empty states, a merchant slider or
 * single merchant paired with a delivery type, a subcategory list, or a map entry with margins.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.MerchantSlider
import com.calleria.merchant.domain.entity.Subcategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

sealed class HomeListItem {
    object LoadingEntry : HomeListItem()
    object EmptyEntry : HomeListItem()
    class SliderEntry(
        val data: MerchantSlider,
        val deliveryType: DeliveryType,
    ) : HomeListItem()
    class SubcategoriesEntry(val data: List<Subcategory>) : HomeListItem()
    class MerchantItemEntry(val data: MerchantItem, val deliveryType: DeliveryType) : HomeListItem()
    /**
     * As a data class, two entries with equal margins compare equal; both margins default to 0.
     */
    data class MerchantsShowOnMap(val topMargin: Int = 0, val bottomMargin: Int = 0) : HomeListItem()
}
