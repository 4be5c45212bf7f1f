/*
 * Adapts the fragment's renderNavigation to the JVM form of a suspend (ProductSearchNavigation) ->
 * Unit function, so each navigation action a suspending consumer receives is handed to the
 * fragment to act on.
 */
package com.calleria.search.presentation.productSearch.food

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderNavigationReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "renderNavigation",
        "renderNavigation(Lcom/calleria/search/presentation/productSearch/food/ProductSearchNavigation;)V",
        4
    ), Function2<ProductSearchNavigation, Continuation<Unit>, Any?> {
    override fun invoke(
        action: ProductSearchNavigation,
        p2: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).renderNavigation(action)
        // The continuation is not used; returning Unit reports that the call finished without
        // suspending.
        return Unit
    }

}
