/*
 * Bound reference to GeneralSearchFragment.onProductClick, so a product tap in the list can be
 * delivered as a one-argument callback carrying the MenuItemWithMerchant.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.MenuItemWithMerchant
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnProductClickFunction (fragment : GeneralSearchFragment) :
    FunctionReferenceImpl(1, fragment, GeneralSearchFragment::class.java, "onProductClick",
        "onProductClick(Lcom/calleria/search/domain/entity/ProductWithMerchant;)V", 0),
    Function1<MenuItemWithMerchant, Any?> {
    override fun invoke(product: MenuItemWithMerchant) {
        (receiver as GeneralSearchFragment).onProductClick(product)
    }
}
