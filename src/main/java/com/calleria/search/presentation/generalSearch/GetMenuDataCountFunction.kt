/*
 * Bound reference to GeneralSearchViewModel.getCountInCart. Invoking it with a MenuData returns
 * the view model's count for that item as an Int.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.store.cart.MenuData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetMenuDataCountFunction (viewModel : GeneralSearchViewModel) :
    FunctionReferenceImpl(1, viewModel, GeneralSearchViewModel::class.java, "getCountInCart",
        "getCountInCart(Lcom/calleria/store/cart/MenuData;)I", 0),
    Function1<MenuData, Any?> {
    override fun invoke(menuData: MenuData): Int {
        // The view model given to the constructor is stored as the receiver and cast back here.
        return (receiver as GeneralSearchViewModel).getCountInCart(menuData)
    }
}
