/*
 * Suspending function object that forwards each Resource of GroceryCategories to the fragment's
 * renderGroceryCategories, so callers must run it inside a coroutine.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.utils.model.Resource

class GroceryCategoriesObserver(private val receiver: GeneralSearchFragment) : suspend (Resource<GroceryCategories>) -> Unit {
    override suspend fun invoke(p1: Resource<GroceryCategories>) = receiver.renderGroceryCategories(p1)
}
