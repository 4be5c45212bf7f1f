/*
 * Adapts the fragment's renderSearchHistory to the JVM form of a suspend function taking a
 * Resource of history items, so each loading, success or error wrapper a suspending consumer
 * receives reaches the fragment.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.utils.model.Resource
import history.model.HistoryItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderSearchHistoryReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "renderSearchHistory",
        "renderSearchHistory(Lcom/calleria/utils/model/Resource;)V", 4
    ), Function2<Resource<List<HistoryItem>>, Continuation<Unit>, Any?> {
    override fun invoke(
        resource: Resource<List<HistoryItem>>,
        p0: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).renderSearchHistory(resource)
        // The fragment method runs synchronously, so Unit is returned directly and the
        // continuation p0 is left unused.
        return Unit
    }

}
