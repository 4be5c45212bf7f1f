/*
 * Chooses where a reorder should lead, based on the cart type the mapper reports for the selected
 * order and on the current single-cart session. A multi cart, or a single cart whose session holds
 * no items, yields SwitchCart carrying that type. Otherwise the session's pricing is returned in
 * OpenMerchant, with a flag telling whether the cart already belongs to the order's store.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartNavigation
import app.cart.VerticalSelection
import app.cart.service.CartSession
import com.obnerel.albevo.core.cart.domain.entity.CartType

class CartTypeUseCaseImpl(
    private val singleCartRepository: CartSession,
    private val valvabexAvailabilityUseCase: CartTypeMapper,
) : CheckReorderUseCase {
    override fun getCartType(orderMerchantData: VerticalSelection) : CartNavigation {
        val cartType = valvabexAvailabilityUseCase.getCartTypeForOrder(orderMerchantData)
        // when is used here as an expression over CartType, so a new CartType value will not
        // compile until it gets a branch.
        return when (cartType) {
            CartType.SINGLE -> {
                if (singleCartRepository.getItems().isEmpty()) {
                    CartNavigation.SwitchCart(cartType)
                } else {
                    val itemsData = singleCartRepository.getPricing()
                    // The flag compares the pricing's cart merchant id with the order's storeId: a
                    // cart from store 12 reopened for store 12 gives true, and for store 7 gives
                    // false.
                    CartNavigation.OpenMerchant(
                        itemsData,
                        itemsData.cartMerchantId == orderMerchantData.storeId
                    )
                }
            }
            CartType.MULTI -> CartNavigation.SwitchCart(cartType)
        }
    }
}
