/*
 * Adapts the fragment's renderEmptyPage to the JVM form of a suspend (Boolean) -> Unit function,
 * so each Boolean a suspending consumer receives shows or hides the empty page.
 */
package com.calleria.search.presentation.productSearch.food

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderEmptyPageFlagReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "renderEmptyPage",
        "renderEmptyPage(Z)V", 4
    ), Function2<Boolean, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: Boolean,
        p2: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).renderEmptyPage(p1)
        // The fragment call does not suspend, so Unit is returned immediately.
        return Unit
    }

}
