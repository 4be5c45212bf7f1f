/*
 * Extends the search callbacks with one hook reporting term, item count and page.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.calleria.search.presentation.productSearch.food.ProductSearchCallbacks

interface CommerceProductSearchView : ProductSearchCallbacks {
    fun onSearchResult(term: String, items: Int, page: Int)
}
