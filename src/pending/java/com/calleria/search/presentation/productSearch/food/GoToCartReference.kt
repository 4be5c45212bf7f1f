/*
 * Exposes the fragment's onGoToCartClick as a callback that takes the CartButtonInfo of the
 * clicked cart button.
 */
package com.calleria.search.presentation.productSearch.food

import cart.panel.CartButtonInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToCartReference(receiver: ProductSearchFragment) :
    FunctionReferenceImpl(1, receiver, ProductSearchFragment::class.java, "onGoToCartClick",
        "onGoToCartClick(Lcom/obnerel/albevo/cart_panel/domain/entity/CartButtonInfo;)V", 0
    ), Function1<CartButtonInfo, Unit> {
    /**
     * Forwards the button info unchanged to the fragment given at construction.
     */
    override fun invoke(p1: CartButtonInfo) = (receiver as ProductSearchFragment).onGoToCartClick(p1)

}
