/*
 * Keeps the current cart items in an observable list and sends every add, removal and refresh
 * through the cart use case, replacing cartState.value with the list each call returns. Adding
 * also fills missing merchant fields on the item and sends a product-added analytics event.
 * Removing may swap the clicked item for the matching entry already in cartState. These methods
 * set LiveData.value directly, so they must be called on the main thread.
 */
package com.albevo.feature_merchants_map.presentation.cart

import androidx.lifecycle.MutableLiveData
import app.analytics.di.AnalyticsEvents
import app.cart.CartAction
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.GroupOrderRole
import com.albevo.product_card.discountPercent

class CartManager(
    private val analyticsSender: AnalyticsSender,
    private val cartUseCase: CartUseCase,
    private val checkAddToSingleCartUseCase: CartStateUseCase,
    private val userStore: UserStore
) {
    /**
     * Holds the last cart list the use case returned; it stays null until the first add, removal
     * or refresh.
     */
    val cartState = MutableLiveData<List<MenuData>>()

    fun checkCanAdd(item: MenuData): CartAction = checkAddToSingleCartUseCase.checkAddToCart(item)

    fun addItem(
        item: MenuData,
        merchant: Merchant,
        deliveryType: DeliveryType,
        sourceType: String? = null,
        position: Int? = null,
        sectionIndex: Int? = null
    ) {
        // Missing or empty merchantName, brandId and category id are copied from the merchant, and
        // values already on the item are kept. isFoodMerchant is always overwritten, and the
        // passed item object itself is changed.
        if (item.merchantName.isNullOrEmpty()) item.merchantName = merchant.name
        if (item.brandId.isNullOrEmpty()) item.brandId = merchant.businessUnitId
        if (item.businessUnitMainCategoryId.isNullOrEmpty()) item.businessUnitMainCategoryId =
            merchant.mainCategoryId
        item.isFoodMerchant = merchant.isFoodMerchant

        // The same map source type goes to both the cart call and the analytics event, so the two
        // record the add under one source.
        val resolvedSourceType = AnalyticsConstants.Events.ProductAdded.Params.SourceType.MAP.toString()
        cartState.value = cartUseCase.addItemAndGetCart(item, deliveryType, resolvedSourceType)
        // Sent after cartState is updated. It reports one unit per call and maps a missing addon
        // list to an empty one.
        analyticsSender.send(
            AnalyticsEvents.ProductAdded(
                product_id = item.id,
                productName = item.englishName.orEmpty(),
                product_price = item.price,
                product_quantity = 1,
                productAddons = item.addons?.map { it.name } ?: emptyList(),
                requiredOptions = emptyList(),
                merchant_id = merchant.id,
                merchantName = merchant.englishName,
                brandId = merchant.businessUnitId,
                sourceType = resolvedSourceType,
                discount = discountPercent(item),
                position = position,
                mainCategoryId = merchant.mainCategoryId,
                multi_cart = false,
                marketplaceMainCategories = item.marketplaceMainCategories.orEmpty(),
                marketplaceSubCategories = item.marketplaceSubCategories.orEmpty(),
                group_order_role = GroupOrderRole.fromOwnerFlag(userStore.groupOrderInfo?.isAdmin)
            )
        )
    }

    fun refreshCart(merchant: Merchant) {
        cartState.value = cartUseCase.getCartItems()
    }

    fun removeItem(
        item: MenuData,
        merchant: Merchant,
        sourceType: String? = null,
        position: Int? = null,
        sectionIndex: Int? = null
    ) {
        var item = item
        // Only items with required additions are looked up in the cart; any other item is removed
        // exactly as passed.
        if (item.additionalRequired > 0){
            item = findCartItem(item)
        }
        cartState.value = cartUseCase.deleteFromSingleCart(
            item,
            merchant.name,
            AnalyticsConstants.Events.ProductDeleted.Params.SourceType.PRIME.toString(),
        ).cart
    }

    // Items with required additions are looked up in the cart so the stored variant is removed
    private fun findCartItem(clickedItem: MenuData): MenuData {
        // Falls back to the clicked item when the cart was never loaded or has no entry with the
        // same id. If several entries share that id, the last one is used.
        val cart = cartState.value ?: return clickedItem
        return cart.findLast { it.id == clickedItem.id } ?: clickedItem
    }

    fun getItemQuantity(item: MenuData): Int = cartUseCase.getItemQuantity(item)
}
