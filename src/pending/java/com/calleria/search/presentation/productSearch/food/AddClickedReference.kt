/*
 * Exposes the fragment's onAddClicked as a one-argument function from a menu item to a Boolean,
 * bound to a single fragment.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.store.cart.MenuData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The fragment passed here becomes the receiver that invoke casts back and calls.
 */
internal class AddClickedReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        1, receiver, ProductSearchFragment::class.java, "onAddClicked",
        "onAddClicked(Lcom/calleria/store/cart/MenuData;Ljava/lang/String;)Z", 0
    ), Function1<MenuData, Boolean> {

    // The second parameter of onAddClicked keeps its default value.
    override fun invoke(p1: MenuData) = (receiver as ProductSearchFragment).onAddClicked(p1)

}
