/*
 * Allows a product unless it requires choice groups, in which case ChoiceRequired is returned.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.AddToCartStatus
import app.cart4.ValvabexProductInfo

class ValvabexAddCheckerImpl : ValvabexAddChecker {
    override fun checkAddToValvabex(
        productInfo: ValvabexProductInfo,
        quantity: Int
    ): AddToCartStatus = when {
        productInfo.choiceGroupsRequired -> AddToCartStatus.ChoiceRequired
        else -> AddToCartStatus.Allowed
    }
}
