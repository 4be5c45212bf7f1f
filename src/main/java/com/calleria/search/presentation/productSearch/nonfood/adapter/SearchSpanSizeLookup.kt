/*
 * Sizes grid cells by result type. Empty and subcategory entries fill a whole row of three spans,
 * while each product takes one span, so three products share a row.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.search.SearchResult

internal class SearchSpanSizeLookup(
    private val getItem: (Int) -> SearchResult
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = getItem(position)
        // This when has no else branch, so adding a new SearchResult variant stops it from
        // compiling until a size is chosen.
        return when (item) {
            SearchResult.Empty -> SPAN_COUNT
            is SearchResult.ProductResult -> PRODUCT_SPAN_COUNT
            is SearchResult.Subcategories -> SPAN_COUNT
        }
    }

    private companion object {
        private const val SPAN_COUNT = 3
        /**
         * 3 / 3 gives 1 span per product.
         */
        private const val PRODUCT_SPAN_COUNT = SPAN_COUNT / 3
    }
}
