/*
 * Bound reference to GeneralSearchFragment.onDeleteClicked. It forwards the MenuItemWithMerchant
 * and returns the fragment's Boolean result.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.MenuItemWithMerchant
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnDeleteClickedFunction (fragment : GeneralSearchFragment) : FunctionReferenceImpl(1, fragment, GeneralSearchFragment::class.java, "onDeleteClicked", "onDeleteClicked(Lcom/calleria/search/domain/entity/ProductWithMerchant;)Z", 0),
    Function1<MenuItemWithMerchant, Any?> {
    override fun invoke(p1: MenuItemWithMerchant): Boolean {
        // The receiver is the fragment passed to the constructor.
        return (receiver as GeneralSearchFragment).onDeleteClicked(p1)
    }
}
