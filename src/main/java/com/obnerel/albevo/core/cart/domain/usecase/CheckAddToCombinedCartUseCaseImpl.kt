/*
 * Decides which CartAction applies before a menu item is added in a given quantity. The checks run
 * in a fixed order and the first one that matches returns: can the item be added, is there a
 * merchant conflict in a single cart, is there a group-order merchant conflict, does it have
 * sub-items, does it go over the quantity limit, and can it be mapped to a cart item. Idle is
 * returned only when every check passes.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartAction
import app.cart.CartMerchantInfo
import app.cart.service.CartItemMapper
import app.cart.service.CartSession
import app.cart.util.exceedsMaxQuantity
import app.cart.util.hasSubItems
import app.featureflags3.GroupOrderState
import com.calleria.domain.entity.MerchantKind
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger

class CheckAddToCombinedCartUseCaseImpl(
    private val combinedCartUseCase: CartOperations,
    private val valvabexAvailabilityUseCase: CartTypeMapper,
    private val singleCartRepository: CartSession,
    private val productIdentityExtractor: CartItemMapper,
    private val userStore: UserStore,
    private val featureManager: FeatureManager
) : CheckAddToCombinedCartUseCase {

    override fun checkAddToCart(item: MenuData, quantity: Int): CartAction {
        if (!item.canAdd) return CartAction.Closed

        val cartType = valvabexAvailabilityUseCase.getCartTypeForMenu(item)
        if (cartType == CartType.SINGLE) {
            val pricing = singleCartRepository.getPricing()
            val cartMerchantId = pricing.cartMerchantId
            // A null merchant id means the cart has no merchant yet, so any item passes this
            // check.
            if (cartMerchantId != null && cartMerchantId != item.merchantId) {
                return CartAction.MerchantSelected(pricing)
            }
        }
        val group = userStore.groupOrderInfo
        // runBlocking holds the calling thread while the feature flag is read.
        if (runBlocking { featureManager.getFeature<GroupOrderState>().isEnabled() }) {

            // In a group order only items of the group's merchant may be added
            if (group != null && group.merchantId != item.merchantId) {
                // The returned info carries the group's merchant id, the FOOD kind and false.
                return CartAction.MerchantSelected(
                    CartMerchantInfo(
                        group.merchantId,
                        MerchantKind.FOOD,
                        false
                    )
                )
            }
        }
        // Items with sub-items return Pending before any quantity check runs.
        if (item.hasSubItems()) {
            return CartAction.Pending
        }
        // The value checked is the quantity already in the cart plus the requested quantity minus
        // one: for example, 2 in the cart and 3 requested gives 4.
        if (item.exceedsMaxQuantity(combinedCartUseCase.getQuantity(item) + quantity - 1)) {
            return CartAction.Empty
        } else {
            if (cartType == CartType.SINGLE) {
                return CartAction.Idle
            }
            try {
                // For non-single carts, the mapping is tried only as a check and its result is not
                // used; any exception is logged to both ErrorLogger and Crashlytics and gives
                // Closed.
                productIdentityExtractor.toCartItem(item)
                return CartAction.Idle
            } catch (e: Exception) {
                ErrorLogger.log(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                return CartAction.Closed
            }
        }
    }
}
