/*
 * Bound reference to GeneralSearchFragment.onAddClicked. A list item's add action can be passed
 * around as a function that forwards the MenuItemWithMerchant and returns the fragment's Boolean
 * result.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.MenuItemWithMerchant
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnAddClickedFunction (fragment : GeneralSearchFragment) : FunctionReferenceImpl(1, fragment, GeneralSearchFragment::class.java, "onAddClicked", "onAddClicked(Lcom/calleria/search/domain/entity/ProductWithMerchant;)Z", 0),
    Function1<MenuItemWithMerchant, Any?> {
    override fun invoke(p1: MenuItemWithMerchant): Boolean {
        return (receiver as GeneralSearchFragment).onAddClicked(p1)
    }
}
