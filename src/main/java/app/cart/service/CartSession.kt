/*
 * Interface for a cart's state and operations. It holds nullable date, time, coupon, delivery type
 * and location values, each with a getter and setter. It also reads and changes items, talks to a
 * remote cart through suspend functions, and exposes flows of estimations and summaries. Every
 * suspend member has to be called from a coroutine.
 */
package app.cart.service

import app.cart.AvailableCartItems
import app.cart.CartDomainData
import app.cart.CartEstimation
import app.cart.CartMerchantInfo
import app.cart.CartRecommendations
import app.cart.OptionRef
import app.cart.PostCartData
import app.cart.SingleCartSummary
import app.cart2.CartItem
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.core.cart.data.CartResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import kotlinx.coroutines.flow.Flow
import app.fee.MerchantDetails
import app.fee.ProductMerchantData
import java.time.LocalDate
import java.time.LocalTime

interface CartSession {

    /**
     * Each setter in these pairs takes the same nullable type its getter returns, so callers may
     * pass null.
     */
    fun getDate(): LocalDate?

    fun setDate(date: LocalDate?)

    fun getTime(): LocalTime?

    fun setTime(time: LocalTime?)

    fun getCoupon(): OptionRef?

    fun setCoupon(coupon: OptionRef?)

    fun getDeliveryType(): DeliveryType?

    fun setDeliveryType(deliveryType: DeliveryType?)

    fun getLocation(): LatitudeLongitude?

    fun setLocation(location: LatitudeLongitude?)

    fun getItems(): List<MenuData>

    /**
     * storeId is nullable, and the two flags are given separately; the result has the same
     * MenuData list type as getItems.
     */
    fun findCartItems(
        showPending: Boolean,
        storeId: String?,
        removeClosedProducts: Boolean
    ): List<MenuData>

    suspend fun postCart(): PostCartData

    suspend fun checkCartBeforeCheckout(): PostCartData

    suspend fun loadRemoteCart(): AvailableCartItems

    suspend fun setRemoteCart(items: List<MenuData>): CartDomainData

    fun getStoreId(): String?

    fun getQuantity(product: MenuData): Int

    /**
     * This suspends, while clearRemoteCart does not, so only this one needs a coroutine.
     */
    suspend fun clearCart()

    /**
     * isSwap defaults to false and move to true; sourceType has no default and must
     * always be given.
     */
    fun addToCart(item: MenuData, merchantData: ProductMerchantData, isSwap: Boolean = false, move: Boolean = true, sourceType: String)

    fun applyOffers(list: List<CartItem>, code: String?)

    fun setCount(value: Int)

    fun getItemCount(): Int

    suspend fun getMerchantDetails(storeId: Int): MerchantDetails

    fun setSession(session: ProductMerchantData)

    fun getPricing(): CartMerchantInfo

    fun updateMaxItemCountByAvailability(product: MenuData)

    fun setScheduled(scheduled: Boolean)

    fun isScheduled(): Boolean

    /**
     * storeId is an Int here, while getStoreId returns String?, so a caller linking the two must
     * convert the value and handle null.
     */
    suspend fun getCartEstimation(storeId: Int, deliveryType: DeliveryType?, currentLocation: String?, isScheduled: Boolean): CartEstimation

    /**
     * Only product and key are required. source defaults to the string form of SourceType.CART,
     * and cartId, quantity and quantityUpdated default to null.
     */
    fun deleteFromCart(
        product: MenuData,
        key: String?,
        source: String = SourceType.CART.toString(),
        cartId: String? = null,
        quantity: Int? = null,
        quantityUpdated: Int? = null
    ): Boolean

    /**
     * The function both suspends and returns a Flow, so getting the flow needs a coroutine, and
     * results come only as the flow is collected.
     */
    suspend fun getCartEstimationsFlow(orderId: Int, deliveryType: DeliveryType?, showCartError: Boolean): Flow<CartResult>

    fun clearRemoteCart()

    fun getMenuItems(): List<MenuData>

    /**
     * Replays the latest cart summary to each new collector.
     */
    fun getCartUpdates(): Flow<SingleCartSummary>

    suspend fun getCartRecommendations(): CartRecommendations
}
