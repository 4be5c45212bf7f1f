/*
 * Declares how a selected order maps to a cart navigation result.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartNavigation
import app.cart.VerticalSelection

interface CheckReorderUseCase {
    fun getCartType(orderMerchantData: VerticalSelection): CartNavigation
}
