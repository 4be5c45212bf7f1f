/*
 * Adapts the fragment's renderSearchSuggestion to the JVM form of a suspend function taking a
 * Resource of list items, so each suggestion result a suspending consumer receives is rendered by
 * the fragment.
 */
package com.calleria.search.presentation.productSearch.food

import list.ListItem
import com.calleria.utils.model.Resource
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderSearchSuggestionReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "renderSearchSuggestion",
        "renderSearchSuggestion(Lcom/calleria/utils/model/Resource;)V", 4
    ), Function2<Resource<List<ListItem>>, Continuation<Unit>, Any?> {
    override fun invoke(
        resource: Resource<List<ListItem>>,
        p0: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).renderSearchSuggestion(resource)
        // The fragment method runs synchronously, so Unit is returned directly and the
        // continuation p0 is left unused.
        return Unit
    }

}
