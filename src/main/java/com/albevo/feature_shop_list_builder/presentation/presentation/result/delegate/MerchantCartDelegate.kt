/*
 * Implements MerchantCart on top of DefaultCartDelegate, keeping a mutable current merchant that
 * callers set through setMerchant before adding items or asking for a delivery type. Adds and
 * removals go through the combined cart operations, and each result is handed to the inherited
 * updateCart; clearing goes through CartUseCase and then the inherited refreshCart. Adding builds
 * ProductMerchantData and CartAnalyticsData from the item, falling back to the stored merchant
 * where the item lacks a value. Quantity comes from the combined cart, while the delivery type
 * comes from CartUseCase.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import app.cart.CartAction
import app.cart.CartAnalyticsData
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.product_card.discountPercent
import app.fee.ProductMerchantData

/**
 * Cart delegate bound to a single merchant that works through the combined cart and [CartUseCase]
 */
class MerchantCartDelegate(
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    featureManager: FeatureManager,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
) : MerchantCart, DefaultCartDelegate(
    cartUseCase = cartUseCase,
    deliveryConfigUseCase = deliveryConfigUseCase,
    cartPanelUseCase = cartPanelUseCase,
    deliveryFeePanelUseCase = deliveryFeePanelUseCase,
    combinedCartUseCase = combinedCartUseCase,
    featureManager = featureManager
) {
    /**
     * Null until setMerchant is called; while it is null, the merchant id falls back to -1 and the
     * name fields to empty strings or null.
     */
    private var merchant: Merchant? = null

    override fun merchant(): Merchant? = merchant

    override fun setMerchant(merchant: Merchant?) {
        this.merchant = merchant
    }

    override fun getCartQuantity(item: MenuData): Int =
        combinedCartUseCase.getQuantity(item)

    /**
     * Get Cart deliveryType
     * Match cart merchant id with merchant id
     */
    override fun deliveryType(): DeliveryType = (merchant?.id ?: -1).let { merchantId ->
        val cartMerchantId = cartUseCase.merchantId
        // Example: merchant id 12 and cart merchant id 12 give the cart's stored delivery type, or
        // DELIVERY if none is stored; cart merchant id 7 gives DELIVERY. With no merchant set, -1
        // is the value compared.
        if (cartMerchantId == merchantId) {
            cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY
        } else {
            DeliveryType.DELIVERY
        }
    }

    override fun addToCart(
        item: MenuData,
        deliveryType: DeliveryType,
        sourceType: String,
        sliderName: String?,
        sliderPosition: Int?,
        sliderProductPosition: Int?,
        flashSaleCarouselName: String?,
        flashSaleCarouselPosition: Int?
    ) {

        // Mutates the caller's item: isFoodMerchant is overwritten every time and becomes null
        // when no merchant is set.
        item.apply {
            isFoodMerchant = merchant?.isFoodMerchant
        }

        // Each text field prefers the item's value when non-null and non-empty, then the
        // merchant's, then an empty string; for example an empty item.merchantName with a merchant
        // name set gives the merchant name.
        val productMerchant = ProductMerchantData(
            merchantId = merchant()?.id ?: -1,
            merchantName = item.merchantName.takeIf { !it.isNullOrEmpty() }
                ?: merchant()?.name ?: "",
            merchantEnglishName = merchant()?.englishName,
            brandId = item.brandId.takeIf { !it.isNullOrEmpty() }
                ?: merchant()?.businessUnitId ?: "",
            mainCategoryId = item.businessUnitMainCategoryId.takeIf
            { !it.isNullOrEmpty() }
                ?: merchant()?.mainCategoryId ?: "",
        )
        // Starts from analytics data derived from the item and overlays the discount percent and
        // the slider and carousel context passed in.
        val itemAnalyticsData = CartAnalyticsData.create(item).copy(
            productDiscount = discountPercent(item),
            sliderName = sliderName,
            sliderPosition = sliderPosition,
            sliderProductPosition = sliderProductPosition,
            flashSaleCarouselName = flashSaleCarouselName,
            flashSaleCarouselPosition = flashSaleCarouselPosition
        )
        combinedCartUseCase.addToCart(
            item = item,
            merchant = productMerchant,
            deliveryType = deliveryType,
            analyticsData = itemAnalyticsData,
            source = sourceType
        ).let { updateCart(it) }
    }

    override fun deleteFromCart(
        item: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType,
        sliderName: String?,
        sliderPosition: Int?,
        sliderProductPosition: Int?
    ) {
        // Only the item and the string form of sourceType reach the combined cart.
        combinedCartUseCase.removeFromCart(
            item = item,
            sourceScreen = sourceType.toString()
        ).let { updateCart(it) }
    }

    override fun clearCart() {
        // Clears through CartUseCase rather than the combined cart, passing the merchant's English
        // name as the reason, with clearGroupOrder set to false.
        cartUseCase.clearSingleCart(clearReason = merchant()?.englishName, clearGroupOrder = false)
        refreshCart()
    }

    override fun checkAddToCombinedCart(item: MenuData): CartAction {
        return checkAddToCombinedCartUseCase.checkAddToCart(item)
    }
}
