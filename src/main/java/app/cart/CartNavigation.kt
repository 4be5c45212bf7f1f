/*
 * Navigation requests from the cart: switch to another cart type, or open a merchant, choosing
 * whether to clear the cart.
 */
package app.cart

import com.obnerel.albevo.core.cart.domain.entity.CartType

sealed interface CartNavigation {
    class SwitchCart(val targetCartType: CartType) : CartNavigation

    class OpenMerchant(
        val merchantInfo: CartMerchantInfo,
        val clearCart: Boolean,
    ) : CartNavigation
}
