/*
 * Turns the fragment's onDeleteClicked into a function from a menu item to a Boolean, bound to the
 * fragment given at construction.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.store.cart.MenuData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeleteClickedReference(receiver: ProductSearchFragment) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchFragment::class.java, "onDeleteClicked",
        "onDeleteClicked(Lcom/calleria/store/cart/MenuData;)Z", 0
    ), Function1<MenuData, Boolean> {
    override fun invoke(p1: MenuData): Boolean {
        // The Boolean comes straight from the fragment; this wrapper adds no logic of its own.
        return ((receiver as ProductSearchFragment).onDeleteClicked(p1))
    }

}
