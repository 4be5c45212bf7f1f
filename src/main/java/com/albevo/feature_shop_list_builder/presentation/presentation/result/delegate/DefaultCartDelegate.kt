/*
 * Implements CartDelegate by turning the cart, panel, delivery-config and fee-panel use cases into
 * LiveData and Flow outputs for the UI. Panel data comes from cartPanelUseCase. Each emission
 * pushes the selected cart type into the fee panel controller, just as a button click does. Cart
 * changes reach observers only when refreshCart or updateCart is called, and each call diffs
 * against the last posted cart. onAttach recomputes the delivery fee and sends it to the fee panel
 * or to priceConfigLiveData, depending on a feature flag that is read once.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.CartDiff
import app.cart.CartSummary
import app.featureflags3.CalraRaFeePanelState
import cart.CartController
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.core.merchant.DeliveryConfigUseCase
import app.fee.DeliveryProgressState
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

open class DefaultCartDelegate(
    private val cartUseCase: CartUseCase,
    private val deliveryConfigUseCase: DeliveryConfigUseCase,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val combinedCartUseCase: CartOperations,
    private val featureManager: FeatureManager
)  : CartDelegate {

    /**
     * The onEach side effect runs inside every collector of this flow. If selectedCartType is
     * null, the fee panel's cart type is left as it is.
     */
    private val cartPanelState =
        cartPanelUseCase.getCartPanelData().onEach { data ->
            data.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
        }

    /**
     * Computed through lazyNone on first read. runBlocking blocks the reading thread until the
     * flag resolves, and later reads reuse the stored value.
     */
    private val calraRaFeePanelEnabled: Boolean by lazyNone {
        runBlocking {
            featureManager.getFeature(CalraRaFeePanelState::class.java).isEnabled()
        }
    }

    private val priceConfigLiveData = MutableLiveData<DeliveryProgressState>()
    private val cartStateLiveData = MutableLiveData<CartDiff>()

    private val isCalraRaFeePanelEnabled: Boolean
        get() = calraRaFeePanelEnabled


    /**
     * With the valvabex flag on, the fee goes to the fee panel as a dialog state; otherwise it is
     * posted to priceConfigLiveData, so only one of the two outputs is fed.
     */
    private fun updateDeliveryFee(context: Context) {
        val price = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        if (isCalraRaFeePanelEnabled) {
            // If there is no dialog state, the method returns early and nothing is added to the
            // fee panel.
            val state = deliveryConfigUseCase.buildFeeDialogState(context, price) ?: return
            deliveryFeePanelUseCase.addItem(state)
        } else {
            // This uses LiveData's value setter, so this path must run on the main thread.
            priceConfigLiveData.value = deliveryConfigUseCase.buildFeeState(context, price)
        }
    }

    override fun getCheckoutInfo(context: Context) = deliveryConfigUseCase.getInfoDialogContent(context)

    override fun getCartStateLiveData(): LiveData<CartDiff> = cartStateLiveData

    override fun getCartPanelStateFlow(): Flow<CartPanelData> = cartPanelState

    override fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
        // The panel use case and the fee panel are both updated, so the two stay on the same cart
        // type.
        cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun refreshCart() {
        val cart = combinedCartUseCase.getCart()
        updateCart(cart)
    }

    /**
     * Example: on the first call nothing has been posted, so oldCart is null. Each later call
     * diffs against the newCart held in the previous diff. Setting value requires the main thread.
     */
    fun updateCart(cart: CartSummary) {
        cartStateLiveData.value = CartDiff.diff(
            oldCart = cartStateLiveData.value?.newCart,
            cart = cart
        )
    }

    override fun onAttach(context: Context) {
        // With no merchant, the delivery config is reset with null before the fee is computed from
        // it.
        if (cartUseCase.merchantId == null) {
            deliveryConfigUseCase.updateConfig(null)
        }
        updateDeliveryFee(context)
    }

    override fun getPriceConfigLiveData(): LiveData<DeliveryProgressState> = priceConfigLiveData
}
