/*
 * Extends CartDelegate with operations tied to one merchant: adding and removing menu items with
 * analytics context, clearing, quantity lookup and a delivery type. In MerchantCartDelegate the
 * merchant passed to setMerchant feeds the add, clear and delivery type logic.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import app.cart.CartAction
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants

interface MerchantCart : CartDelegate {
    /**
     * Only item and deliveryType are required; sourceType defaults to the string form of the
     * MERCHANT product-added source, and the slider and flash sale carousel fields default to
     * null.
     */
    fun addToCart(
        item: MenuData,
        deliveryType: DeliveryType,
        sourceType: String =
            AnalyticsConstants.Events.ProductAdded.Params.SourceType.MERCHANT.toString(),
        sliderName: String? = null,
        sliderPosition: Int? = null,
        sliderProductPosition: Int? = null,
        flashSaleCarouselName: String? = null,
        flashSaleCarouselPosition: Int? = null
    )

    fun deleteFromCart(
        item: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType,
        sliderName: String? = null,
        sliderPosition: Int? = null,
        sliderProductPosition: Int? = null
    )

    fun clearCart()

    fun setMerchant(merchant: Merchant?)

    fun merchant(): Merchant?

    fun getCartQuantity(item: MenuData): Int

    fun deliveryType(): DeliveryType

    fun checkAddToCombinedCart(item: MenuData): CartAction
}
