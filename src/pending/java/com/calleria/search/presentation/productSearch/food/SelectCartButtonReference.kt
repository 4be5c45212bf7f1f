/*
 * Binds a view model so that each CartButtonInfo passed to this function reaches its
 * processCartButtonSelection, letting the view model receive cart button selections as a plain
 * callback.
 */
package com.calleria.search.presentation.productSearch.food

import cart.panel.CartButtonInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectCartButtonReference(receiver: ProductSearchViewModel) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchViewModel::class.java, "processCartButtonSelection",
        "processCartButtonSelection(Lcom/obnerel/albevo/cart_panel/domain/entity/CartButtonInfo;)V",
        0
    ), Function1<CartButtonInfo, Unit> {
    /**
     * Returns Unit, as the view model method returns nothing.
     */
    override fun invoke(p1: CartButtonInfo) = (receiver as ProductSearchViewModel).processCartButtonSelection(p1)

}
