/*
 * Declares the single-cart operations: clearing, adding and deleting items, and reading item lists
 * and quantities. It also holds the cart's delivery type, date, time, location and location
 * confirmation. Changes can be observed as a Flow of cart summaries, and clearing has both a
 * regular and a suspending form.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants
import kotlinx.coroutines.flow.Flow
import app.fee.MerchantDetails
import java.time.LocalDate
import java.time.LocalTime

interface CartUseCase {
    val merchantName: String?
    val merchantId: Int?
    fun clearSingleCart(
        clearRemote: Boolean = true,
        clearReason: String?,
        clearGroupOrder: Boolean,
        singleCartItem: Boolean = true,
    ): List<MenuData>

    fun addItemAndGetCart(
        selectedItems: MenuData,
        deliveryType: DeliveryType,
        verticalName: String
    ): List<MenuData>

    fun hasItems(): Boolean
    /**
     * deleteSource defaults to the CART source type of the product-deleted analytics event; the
     * optional order id, item count and category view type default to null.
     */
    fun deleteFromSingleCart(
        cartItem: MenuData,
        verticalName: String?,
        deleteSource: String = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.CART.toString(),
        orderId: String? = null,
        cartItemCount: Int? = null,
        categoryViewType: Int? = null,
    ): app.cart.CartItemList

    /**
     * Whether the user confirmed the delivery location for this cart, read back through isLocationConfirmed.
     */
    fun setLocationConfirmed(isLocked: Boolean)

    fun isLocationConfirmed(): Boolean
    /** A cart is available when it holds items to post. */
    fun isCartAvailable(): Boolean
    fun getDeliveryType(): DeliveryType?
    fun getCartItems(): List<MenuData>
    fun getDate(): LocalDate?
    fun getTime(): LocalTime?
    fun setDeliveryType(deliveryType: DeliveryType?)
    suspend fun getCartItem(storeId: Int): MerchantDetails
    fun getItemQuantity(selectedItems: MenuData): Int
    fun getLocation(): LatitudeLongitude?
    fun observeCartChanges(): Flow<app.cart.SingleCartSummary>
    /**
     * These setters accept null, matching the nullable date, time and location getters.
     */
    fun setDeliveryDate(date: LocalDate?)
    fun setDeliveryTime(time: LocalTime?)
    fun setLocation(latitudeLongitude: LatitudeLongitude?)
    /**
     * Suspending counterpart of clearSingleCart with the same defaults, except that its result may
     * be null.
     */
    suspend fun clearSingleCartAwait(clearRemote: Boolean = true, clearReason: String?, clearGroupOrder: Boolean, singleCartItem: Boolean = true): List<MenuData>?
}
