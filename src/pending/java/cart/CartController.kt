package cart

import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.core.cart.domain.entity.CartType
import app.checkout2.DeliveryViewState
import kotlinx.coroutines.flow.StateFlow
import app.fee.DeliveryBannerState

/**
 * Cart operations a screen drives, with state exposed as a flow of delivery view state.
 */
interface CartController {
    fun clear()
    fun setCartType(cartType: CartType)
    fun refresh()
    fun setMerchant(merchant: Merchant)
    /**
     * Returns a flow of delivery view state for observers.
     */
    fun getState(): StateFlow<DeliveryViewState>
    fun addItem(item: DeliveryBannerState)
    fun release()
}
