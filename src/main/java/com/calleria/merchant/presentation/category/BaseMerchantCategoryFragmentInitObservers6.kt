/*
 * Suspending bound callback that hands each CartPanelData to the fragment's updateCartPanel. Its
 * arity of 2 includes the continuation, and invoke calls the fragment directly, completing without
 * suspending.
 */
package com.calleria.merchant.presentation.category

import cart.panel.CartPanelData
import kotlin.jvm.internal.AdaptedFunctionReference

internal class BaseMerchantCategoryFragmentInitObservers6(p: Any?): AdaptedFunctionReference(
    2, p, BaseMerchantCategoryFragment::class.java, "processCartPanelUpdates", "processCartPanelUpdates(Lcom/obnerel/albevo/cart_panel/domain/entity/CartPanelData;)V", 4
), suspend (CartPanelData) -> Any? {
    override suspend operator fun invoke(p: CartPanelData): Unit {(receiver as BaseMerchantCategoryFragment).updateCartPanel(p)}
}
