/*
 * Exposes a cart session through the CartUseCase interface, and most members pass straight through
 * to the session's getters and setters. Reads of cart contents go through getMenuItems, and
 * quantities and emptiness are worked out from that list. The two clear methods share the same
 * group-order step: when the GroupOrderState feature is enabled, they mark the member ready if an
 * order was created, then drop the stored group info. After that, both return whatever
 * findCartItems yields for the given flags. Deleting the last item also clears the remote cart.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartItemList
import app.cart.SingleCartSummary
import app.cart.service.CartSession
import app.featureflags3.GroupOrderState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import app.fee.MerchantDetails
import app.fee.ProductMerchantData
import voucher2.CartSummaryFetcher
import java.time.LocalDate
import java.time.LocalTime

internal class CartUseCaseImpl(
    private val repository: CartSession,
    private val removeCartVoucherUseCase: CartSummaryFetcher,
    private val featureManager: FeatureManager,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val userStore: UserStore
) : CartUseCase {

    /**
     * The update flow is requested once, at construction, so every observeCartChanges call returns
     * this same flow instance.
     */
    private val cartFlow = repository.getCartUpdates()

    override fun setDeliveryDate(date: LocalDate?) = repository.setDate(date)

    override fun observeCartChanges(): Flow<SingleCartSummary> = cartFlow

    override suspend fun getCartItem(merchantId: Int): MerchantDetails {
        return repository.getMerchantDetails(merchantId)
    }

    override fun getItemQuantity(item: MenuData): Int {
        // Counts list entries with a matching id, so an item with id 7 held as three separate
        // entries gives 3.
        return getCartItems().count { it.id == item.id }
    }

    override fun getCartItems(): List<MenuData> {
        return repository.getMenuItems()
    }

    override fun getDeliveryType(): DeliveryType? = repository.getDeliveryType()

    override fun getDate(): LocalDate? = repository.getDate()

    override fun getTime(): LocalTime? = repository.getTime()

    override fun clearSingleCart(
        clearList: Boolean,
        cartCode: String?,
        autoApplyVoucher: Boolean,
        didCreateOrder: Boolean
    ): List<MenuData> {
        // This blocking variant clears the remote cart before the group-order step, while
        // clearSingleCartAwait calls clearCart after it.
        if (didCreateOrder) {
            repository.clearRemoteCart()
        }

        // runBlocking holds the calling thread until the feature flag has been resolved.
        if (runBlocking { featureManager.getFeature<GroupOrderState>().isEnabled() }) {
            if (didCreateOrder) {
                val group = userStore.groupOrderInfo
                group?.let {
                    groupOrderUseCase.setMemberReady(it.isAdmin, it.groupOrderId)
                }
            }
            // The group info is reset whenever the feature is enabled, even if didCreateOrder is
            // false.
            userStore.groupOrderInfo = null
        }


        return repository.findCartItems(clearList, cartCode, autoApplyVoucher)
    }

    override fun setDeliveryType(type: DeliveryType?) {
        repository.setDeliveryType(type)
    }

    override fun deleteFromSingleCart(
        item: MenuData,
        menuOptionIdCategory: String?,
        sourceType: String,
        additionPayload: String?,
        position: Int?,
        per: Int?
    ): CartItemList {
        val pair = repository.deleteFromCart(
            item, menuOptionIdCategory, sourceType, additionPayload, position, per
        )
        // The items are read again after the delete: for example, removing the only entry leaves
        // an empty list, which also triggers clearRemoteCart.
        val items = getCartItems()
        if (items.isEmpty()) {
            repository.clearRemoteCart()
        }
        // Pairs the remaining items with the value that deleteFromCart returned.
        return CartItemList(items, pair)
    }

    override fun setLocationConfirmed(shared: Boolean) {
        // The confirmed flag is stored as the session's scheduled flag, and isLocationConfirmed
        // reads it back through isScheduled.
        repository.setScheduled(shared)
    }

    override fun setLocation(location: LatitudeLongitude?) {
        repository.setLocation(location)
    }

    override fun hasItems(): Boolean {
        return getCartItems().isNotEmpty()
    }

    override fun isCartAvailable(): Boolean = hasItems()

    override fun addItemAndGetCart(
        item: MenuData,
        deliveryType: DeliveryType,
        sourceType: String
    ): List<MenuData> {
        repository.addToCart(
            item,
            ProductMerchantData.fromMenuData(item),
            sourceType = sourceType
        )
        // The delivery type is written after the add, which replaces any type the cart had before.
        repository.setDeliveryType(deliveryType)
        return getCartItems()
    }

    override fun setDeliveryTime(time: LocalTime?) {
        repository.setTime(time)
    }

    override fun isLocationConfirmed(): Boolean {
        return repository.isScheduled()
    }

    override val merchantId: Int? get() {
        // This is null whenever the session's pricing has no cart merchant.
        return repository.getPricing().cartMerchantId
    }

    override suspend fun clearSingleCartAwait(
        clearList: Boolean,
        cartCode: String?,
        autoApplyVoucher: Boolean,
        didCreateOrder: Boolean
    ): List<MenuData> {
        // Being suspend, this reads the flag directly instead of through runBlocking.
        if (featureManager.getFeature<GroupOrderState>().isEnabled()) {
            if (didCreateOrder) {
                val group = userStore.groupOrderInfo
                group?.let {
                    groupOrderUseCase.setMemberReady(it.isAdmin, it.groupOrderId)
                }
            }
            userStore.groupOrderInfo = null
        }


        if (didCreateOrder) {
            // The cart is cleared only after the group-order step, and through clearCart rather
            // than clearRemoteCart.
            repository.clearCart()
        }


        return repository.findCartItems(clearList, cartCode, autoApplyVoucher)
    }

    override fun getLocation(): LatitudeLongitude? {

        return repository.getLocation()
    }

    override val merchantName: String? get() {
        // Returns the session's store id value.
        return repository.getStoreId()
    }
}
