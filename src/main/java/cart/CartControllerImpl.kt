/*
 * Implements the cart controller as a thin delegate over CartStore: every call forwards straight
 * to the store, and the state flow is read only once, at construction.
 */
package cart

import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.core.cart.domain.entity.CartType
import app.cart5.CartStore
import app.checkout2.DeliveryViewState
import kotlinx.coroutines.flow.StateFlow
import app.fee.DeliveryBannerState

class CartControllerImpl(
    private val repository: CartStore
) : CartController {
    /**
     * Observed once when the object is built, so getState returns this same flow on every call
     * instead of asking the store again.
     */
    private val state = repository.observeState()

    override fun clear() {
        repository.load()
    }

    override fun setCartType(cartType: CartType) {
        repository.selectCartType(cartType)
    }

    override fun refresh() {
        repository.refresh()
    }

    override fun setMerchant(merchant: Merchant) {
        repository.setMerchant(merchant)
    }

    override fun getState(): StateFlow<DeliveryViewState> {
        return state
    }

    override fun addItem(item: DeliveryBannerState) {
        repository.dispatch(item)
    }

    override fun release() {
        repository.release()
    }
}
