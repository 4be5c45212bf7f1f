/*
 * Lets a suspending consumer of Boolean values call the fragment's renderEmptyPage with each
 * value, through the JVM form of a suspend (Boolean) -> Unit function.
 */
package com.calleria.search.presentation.productSearch.food

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderEmptyPageStateReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "renderEmptyPage",
        "renderEmptyPage(Z)V", 4
    ), Function2<Boolean, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: Boolean,
        p2: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).renderEmptyPage(p1)
        // Unit is returned at once because renderEmptyPage runs without suspending.
        return Unit
    }

}
