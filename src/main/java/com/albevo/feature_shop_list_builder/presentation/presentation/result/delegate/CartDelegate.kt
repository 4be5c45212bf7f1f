/*
 * Declares what a cart panel UI layer needs from its cart backend: it reads cart, panel and
 * delivery-fee state, and it forwards cart button selections and attach events.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import android.content.Context
import androidx.lifecycle.LiveData
import app.cart.CartDiff
import app.fee.DialogState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.fee.DeliveryProgressState
import kotlinx.coroutines.flow.Flow

interface CartDelegate {
    fun getCheckoutInfo(context: Context): DialogState
    fun getCartStateLiveData(): LiveData<CartDiff>
    fun getCartPanelStateFlow(): Flow<CartPanelData>
    fun onCartButtonClicked(cartButtonInfo: CartButtonInfo)
    /**
     * DefaultCartPanelUIDelegate calls this on every cart state change to recompute the delivery
     * fee.
     */
    fun onAttach(context: Context)
    fun getPriceConfigLiveData(): LiveData<DeliveryProgressState>
}
