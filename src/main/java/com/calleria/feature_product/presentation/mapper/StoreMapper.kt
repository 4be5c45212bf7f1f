/*
 * Chooses the cart state for a product from the user's login status and the previous state, and
 * builds a placeholder state from the product's favourite flag.
 */
package com.calleria.feature_product.presentation.mapper

import com.calleria.feature_product.presentation.CartState
import com.calleria.store.UserStore
import app.fee.MenuDataWithAddons

class StoreMapper(private val userStore: UserStore) {

    fun toProductState(
        lastState: CartState,
        productData: MenuDataWithAddons,
    ): CartState {
        val merchantShort = productData.merchantShort

        // While logged in, calls alternate: a previous QuantityLimitState leads to
        // OpenMerchantState with the merchant's name, and any other state leads to
        // QuantityLimitState.
        return if (userStore.isLoggedIn().not()) {
            CartState.LoginRequiredState
        } else if (lastState is CartState.QuantityLimitState) {
            CartState.OpenMerchantState(
                merchantShort.id,
                merchantShort.name,
                productData.id,
                true
            )
        } else {
            CartState.QuantityLimitState(
                merchantShort.id,
                productData.id,
                true
            )
        }
    }

    /**
     * A non-favourite product gets a quantity-limit placeholder with the limit not reached, and a
     * favourite gets an unavailable open-merchant one.
     */
    fun createPlaceholderState(productData: MenuDataWithAddons): CartState {
        return if (productData.isFavouriteProduct.not()) {
            CartState.QuantityLimitState(limitReached = false)
        } else {
            CartState.OpenMerchantState(available = false)
        }
    }
}
