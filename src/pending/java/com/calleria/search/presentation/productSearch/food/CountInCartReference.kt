/*
 * Binds one view model so that calling this object with a menu item returns getCountInCart for
 * that item.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.store.cart.MenuData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CountInCartReference(receiver: ProductSearchViewModel) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchViewModel::class.java, "getCountInCart",
        "getCountInCart(Lcom/calleria/store/cart/MenuData;)I", 0
    ), Function1<MenuData, Int> {
    /**
     * The receiver is the view model given at construction, and its count is returned unchanged.
     */
    override fun invoke(p1: MenuData) = (receiver as ProductSearchViewModel).getCountInCart(p1)

}
