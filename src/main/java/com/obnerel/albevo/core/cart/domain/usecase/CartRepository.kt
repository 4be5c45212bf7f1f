/*
 * Declares the cart data contract: suspend members must be called from a coroutine, plain members
 * return directly, and cart estimation is offered both as a single CartEstimation and as a Flow of
 * CartResult.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.AvailableCartItems
import app.cart.CartDomainData
import app.cart.CartEstimation
import app.cart.CartItemList
import app.cart.CartMerchantInfo
import app.cart.CartRecommendations
import app.cart.CartState
import app.cart.OptionRef
import app.cart.PostCartData
import app.cart2.CartItem
import app.fee.MerchantDetails
import app.fee.ProductMerchantData
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.data.CartResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow

interface CartRepository {

    suspend fun getCartItems(): List<MenuData>

    fun getAllCartItems(): List<MenuData>

    suspend fun getCartSummary(): CartRecommendations?

    suspend fun getCartEstimationFlow(
        merchantId: Int,
        deliveryType: DeliveryType?,
        firstTime: Boolean = false
    ): Flow<CartResult>

    /**
     * deliveryType may be null and firstTime defaults to false, as in the Flow variant.
     */
    suspend fun getCartEstimation(
        merchantId: Int,
        deliveryType: DeliveryType?,
        firstTime: Boolean = false
    ): CartEstimation

    fun getDeliveryType(): DeliveryType?

    suspend fun getItemById(merchantId: Int): MerchantDetails

    fun getItemQuantity(itemToGet: MenuData): Int

    fun getLocalCartItems(): List<MenuData>

    fun getMerchantInfo(): CartMerchantInfo

    /**
     * removeRemoteOrder defaults to true, but it comes before parameters without defaults, so a
     * caller can leave it out only by naming the later arguments.
     */
    fun clearRemoteAndLocalCart(removeRemoteOrder: Boolean = true, newDeliveryType: String?, removeLocalCart: Boolean): List<MenuData>

    fun getCartCount(): Int?

    suspend fun getCartBreakdown(): AvailableCartItems?

    fun setCartItem(item: ProductMerchantData)

    fun removeItem(item: MenuData)

    /**
     * orderMode is nullable but has no default, so it must always be passed; source defaults to
     * the CART source type's string.
     */
    fun deleteFromCart(item: MenuData, orderMode: String?, source: String = SourceType.CART.toString(), notes: String? = null, unDeletedRemovedQuantity: Int? = null, strikeThroughQuantity: Int? = null): CartItemList

    fun saveCartItems(items: List<CartItem>, screenSource: String?)

    /**
     * getDate and getTime both return nullable values.
     */
    fun getDate(): LocalDate?

    fun getCartMode(): OptionRef?

    fun getTime(): LocalTime?

    fun setCartState(cart: OptionRef?)

    fun setSelectedId(selectedId: Int?)

    fun getCartValidation(item: MenuData, deliveryType: DeliveryType, mode: String): CartState

    /**
     * Takes the local items as an argument instead of reading them itself, and may return null.
     */
    suspend fun estimateCart(localItems: List<MenuData>): CartDomainData?

    suspend fun refreshCart(): PostCartData?

    suspend fun getCartStatus(): PostCartData?
}
