/*
 * Implements the map product listener on top of a CartController and mirrors cart quantities into
 * a Compose state map keyed by product id. Before adding, it asks the controller for a CartAction.
 * Idle adds at once, Pending opens the product page, and a cart held by another merchant asks the
 * user to clear it and then retries. Navigation runs in the given coroutine scope and is delivered
 * as an event on the channel.
 */
package com.albevo.feature_merchants_map.presentation.cart

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.analytics.di.MerchantPageEventSender
import app.cart.CartAction
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_merchants_map.presentation.EvviNoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MapProductListenerDelegate(
    private val controller: CartController,
    private val getCartList: () -> List<MenuData>,
    private val isFoodCourtSelected: () -> Boolean,
    private val eventsChannel: Channel<EvviNoEvent>,
    private val scope: CoroutineScope,
    private val merchantPageEventSender: MerchantPageEventSender
) : MapProductListener {

    /**
     * Maps product id to the quantity the controller reports. Entries are written only on adds and
     * refreshes, so a removal shows up only after refreshProductStates or a clear.
     */
    override val productStates: SnapshotStateMap<Int, Int> = mutableStateMapOf()

    private fun addProduct(menuData: MenuData, merchant: Merchant, sourceType: String?, position: Int?) {
        controller.addItemToCart(menuData, merchant, controller.deliveryType, sourceType, position)
        storeProductState(menuData)
    }

    private fun clearProductStates() {
        productStates.clear()
    }

    private fun storeProductState(menuData: MenuData) {
        productStates[menuData.id] = controller.getItemQuantity(menuData)
    }

    /**
     * Returns true only when the item was added right away. On the confirmed-clear path the add
     * happens later, inside the dialog callback, so the caller still receives false.
     */
    override fun addToCart(merchant: Merchant, menuData: MenuData, position: Int, context: Context): Boolean {
        return when (val action = controller.checkAddToCart(menuData)) {
            is CartAction.Idle -> {
                controller.notifyMerchantChanged(merchant)
                addProduct(menuData, merchant, merchant.englishName, position)
                true
            }
            is CartAction.Pending -> {
                onClickMenu(merchant, menuData)
                false
            }
            is CartAction.MerchantSelected -> {
                // Cart holds another merchant: on confirmation clear it and retry
                context.showCommonAlertDeleteCart(action.merchantInfo) {
                    controller.clearMerchantCart(merchant)
                    clearProductStates()
                    controller.notifyMerchantChanged(merchant)
                    // Re-runs the whole check against the cleared cart instead of adding directly,
                    // so whatever action the controller now reports is handled again.
                    addToCart(merchant, menuData, position, context)
                }
                false
            }
            is CartAction.Empty, is CartAction.Closed -> false
        }
    }

    /**
     * Skips checkAddToCart, so no merchant conflict dialog appears, and always reports success.
     */
    override fun addItemSilently(merchant: Merchant, menuData: MenuData, position: Int): Boolean {
        controller.addItemDirectly(menuData, merchant, merchant.englishName, position)
        storeProductState(menuData)
        return true
    }

    override fun onClickMenu(merchant: Merchant, menuData: MenuData) {
        // The work is launched because Channel.send suspends. The merchant-page source type is set
        // before the navigation event is sent.
        scope.launch {
            // Determine source types based on food court selection
            val isFoodCourt = isFoodCourtSelected()
            val merchantPageSource = if (isFoodCourt) {
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.MERCHANTS_CLUSTER
            } else {
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.MAP
            }
            val productViewSource = if (isFoodCourt) {
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MERCHANTS_CLUSTER
            } else {
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MAP
            }

            merchantPageEventSender.setSourceType(merchantPageSource)

            val spec = ProductPageSpec(
                merchantId = merchant.id,
                productId = menuData.id,
                sourceType = productViewSource.toString(),
                isCommerceMerchant = merchant.isViewOrSubCategory
            )
            eventsChannel.send(EvviNoEvent.NavigateToProduct(spec))
        }
    }

    /**
     * Rebuilds the map from the current cart. An item that appears several times ends up with one
     * entry, whose quantity comes from the controller.
     */
    fun refreshProductStates() {
        productStates.clear()
        getCartList().forEach { storeProductState(it) }
    }
}
