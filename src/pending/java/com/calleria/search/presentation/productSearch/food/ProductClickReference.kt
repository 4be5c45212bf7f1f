/*
 * Binds a fragment so that invoking this object with a clicked menu item calls the fragment's
 * onProductClick with it.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.store.cart.MenuData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductClickReference(receiver: ProductSearchFragment) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchFragment::class.java, "onProductClick",
        "onProductClick(Lcom/calleria/store/cart/MenuData;)V", 0
    ), Function1<MenuData, Unit> {
    /**
     * The receiver is the fragment supplied at construction.
     */
    override fun invoke(p1: MenuData) = (receiver as ProductSearchFragment).onProductClick(p1)

}
