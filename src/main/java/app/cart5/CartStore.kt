/*
 * Declares a store that publishes delivery view state as a StateFlow and takes a merchant, a cart
 * type and banner-state actions through dispatch.
 */
package app.cart5

import app.checkout2.DeliveryViewState
import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.core.cart.domain.entity.CartType
import kotlinx.coroutines.flow.StateFlow
import app.fee.DeliveryBannerState

interface CartStore {

    fun load()

    fun observeState(): StateFlow<DeliveryViewState>

    fun dispatch(action: DeliveryBannerState?)

    fun setMerchant(merchant: Merchant?)

    fun selectCartType(cartType: CartType?)

    fun refresh()

    fun release()

}
