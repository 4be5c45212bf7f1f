/*
 * Implements the single-cart repository mostly by delegating to a CartSession, adding logic in
 * three places. Clearing also marks the user ready in a group order and drops the stored group
 * order info when that feature is enabled. Validating an add requires a single merchant and
 * respects extra-choice and quantity limits before writing. Loading cart items first applies
 * availability changes from the remote breakdown, then estimates only the available items. The
 * session holds all state; this class keeps none of its own.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart2.CartItem
import app.cart2.filterAvailable
import app.cart.service.CartSession
import app.cart.util.exceedsMaxQuantity
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.GroupOrderState
import kotlinx.coroutines.runBlocking
import app.fee.ProductMerchantData
import java.time.LocalDate
import java.time.LocalTime

class SingleCartUseCaseImpl(
    private val repository: CartSession,
    private val featureManager: FeatureManager,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val userStore: UserStore,
) : CartRepository {
    private companion object {}

    /**
     * clearRemoteCart is called before any flag is looked at; the three flags are only forwarded
     * to findCartItems, whose list becomes the result.
     */
    override fun clearRemoteAndLocalCart(
        clearRemote: Boolean,
        clearReason: String?,
        clearGroupOrder: Boolean
    ): List<MenuData> {
        repository.clearRemoteCart()
        // runBlocking holds the calling thread until the feature state is read.
        val groupOrderState = runBlocking {
            featureManager.getFeature(GroupOrderState::class.java)
        }
        if (groupOrderState.isEnabled()) {
            userStore.groupOrderInfo?.let {
                groupOrderUseCase.setMemberReady(it.isAdmin, it.groupOrderId)
                // Nulling the stored info after setMemberReady means a later clear finds nothing
                // and does not report readiness again.
                userStore.groupOrderInfo = null
            }
        }
        return repository.findCartItems(clearRemote, clearReason, clearGroupOrder)
    }

    override fun getMerchantInfo() = this.repository.getPricing()

    override fun setSelectedId(id: Int?) {
        // A null id is stored as -1.
        this.repository.setCount(id ?: -1)
    }

    /**
     * Only the Populated branch writes to the cart; Empty, Item, Unavailable and Loading leave it
     * unchanged. sourceType is forwarded as the vertical name when adding.
     */
    override fun getCartValidation(
        item: MenuData,
        deliveryType: DeliveryType,
        sourceType: String
    ) = when {
        !item.canAdd -> app.cart.CartState.Empty
        // An item from another merchant falls through to Loading, and an empty cart always counts
        // as the same merchant.
        isSameMerchant(item) -> when {
            item.additionalRequired > 0 -> app.cart.CartState.Item(item)
            // The current quantity is passed unadjusted, unlike SingleCartAddCheckerImpl, which
            // adds the requested amount minus one.
            item.exceedsMaxQuantity(
                getItemQuantity(item)
            ) -> app.cart.CartState.Unavailable

            else -> app.cart.CartState.Populated(
                addItemAndReload(
                    item,
                    deliveryType,
                    sourceType
                )
            )
        }

        else -> app.cart.CartState.Loading
    }

    override suspend fun estimateCart(cartItems: List<MenuData>) =
        this.repository.setRemoteCart(items = cartItems)

    override fun setCartState(coupon: app.cart.OptionRef?) = this.repository.setCoupon(coupon)

    /**
     * A value of -1 from the session becomes null, while 0 stays 0.
     */
    override fun getCartCount() = this.repository.getItemCount().let { if (it == -1) null else it }

    override fun deleteFromCart(
        item: MenuData,
        verticalName: String?,
        sourceType: String,
        orderId: String?,
        cartItemCount: Int?,
        categoryViewType: Int?
    ) = this.repository.deleteFromCart(
        item,
        verticalName,
        sourceType,
        orderId,
        cartItemCount,
        categoryViewType
    ).let {
        // The delete result is paired with the full item list, re-read after the delete.
        app.cart.CartItemList(this.getAllCartItems(), it)
    }

    override suspend fun getCartEstimation(
        deviceLongitude: Int,
        deliveryType: DeliveryType?,
        addAddOn: Boolean
    ) = this.repository.getCartEstimation(
        deviceLongitude,
        deliveryType,
        this.repository.getStoreId(),
        addAddOn
    )

    override suspend fun getCartEstimationFlow(
        deviceLongitude: Int,
        deliveryType: DeliveryType?,
        addAddOn: Boolean
    ) = this.repository.getCartEstimationsFlow(
        deviceLongitude,
        deliveryType,
        addAddOn
    )

    override suspend fun getItemById(storeId: Int) = repository.getMerchantDetails(
        storeId = storeId
    )

    override suspend fun getCartBreakdown() = this.repository.loadRemoteCart()

    override suspend fun getCartSummary() = this.repository.getCartRecommendations()

    override suspend fun getCartStatus() = this.repository.postCart()

    override fun setCartItem(productMerchantData: ProductMerchantData) =
        this.repository.setSession(productMerchantData)

    /**
     * Merchant data is built from the item itself, and the delivery type is written after the add;
     * the returned list is re-read from the session.
     */
    private fun addItemAndReload(
        selectedItems: MenuData,
        deliveryType: DeliveryType,
        verticalName: String
    ): List<MenuData> {
        this.repository.addToCart(
            item = selectedItems,
            merchantData = ProductMerchantData.fromMenuData(selectedItems),
            sourceType = verticalName
        )
        this.repository.setDeliveryType(deliveryType)
        return this.getAllCartItems()
    }

    private fun isSameMerchant(data: MenuData): Boolean {
        // Only the first item's merchant is compared, so the check relies on the cart holding a
        // single merchant.
        val cartMerchant = getAllCartItems().firstOrNull() ?: return true
        return cartMerchant.merchantId == data.merchantId
    }

    /**
     * Item lists here come from getMenuItems, while getLocalCartItems reads getItems; the merchant
     * check and the add and delete results use this one.
     */
    override fun getAllCartItems(): List<MenuData> = this.repository.getMenuItems()

    override fun getCartMode() = this.repository.getCoupon()

    override fun getItemQuantity(item: MenuData) = this.repository.getQuantity(item)

    override fun getLocalCartItems(): List<MenuData> = this.repository.getItems()

    /**
     * removeItem hands the item to the session's updateMaxItemCountByAvailability.
     */
    override fun removeItem(item: MenuData) = this.repository.updateMaxItemCountByAvailability(item)

    override fun getDeliveryType(): DeliveryType? = this.repository.getDeliveryType()

    override fun getDate(): LocalDate? = this.repository.getDate()

    override fun getTime(): LocalTime? = this.repository.getTime()

    override fun saveCartItems(data: List<CartItem>, audienceTypeText: String?) {
        this.repository.applyOffers(data, audienceTypeText)
    }

    /**
     * Availability changes reported by the remote breakdown are applied first, so the list read
     * afterwards already reflects them.
     */
    override suspend fun getCartItems(): List<MenuData> {
        val changedItems = this.getCartBreakdown().availabilityChangedCartItems
        if (changedItems.isNotEmpty()) {
            changedItems.forEach {
                removeItem(it)
            }
        }

        // Only the available items are estimated, the full cart is returned
        return getAllCartItems()
            .also { list ->
                estimateCart(list.filterAvailable())
            }
    }

    override suspend fun refreshCart() = this.repository.checkCartBeforeCheckout()
}
