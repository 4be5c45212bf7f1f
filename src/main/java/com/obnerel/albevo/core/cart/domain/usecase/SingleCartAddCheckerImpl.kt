/*
 * Decides the CartAction for adding a menu item to the single cart, testing conditions in a fixed
 * order where the first match wins.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartAction
import app.cart.service.CartSession
import app.cart.util.exceedsMaxQuantity
import app.cart.util.hasSubItems
import com.calleria.store.cart.MenuData

class SingleCartAddCheckerImpl(
    private val singleCartRepository: CartSession,
) : CartStateUseCase {
    override fun checkAddToCart(
        item: MenuData,
        userItemQuantity: Int
    ): CartAction {
        return when {
            !item.canAdd -> CartAction.Closed
            else -> singleCartRepository.getPricing().let { pricing ->
                val cartMerchantId = pricing.cartMerchantId
                when {
                    // A null cart merchant id means no merchant is bound yet, so this branch is
                    // skipped; a mismatch wins over the sub-item and quantity checks.
                    cartMerchantId != null && cartMerchantId != item.merchantId -> CartAction.MerchantSelected(pricing)
                    item.hasSubItems() -> CartAction.Pending
                    // The quantity tested is the existing quantity plus userItemQuantity minus
                    // one: with 3 in the cart and 2 requested, 4 is checked, while the default of
                    // 1 checks 3.
                    item.exceedsMaxQuantity(singleCartRepository.getQuantity(item) + userItemQuantity.minus(1)) -> CartAction.Empty
                    else -> CartAction.Idle
                }
            }
        }
    }
}
