/*
 * Listener for a picked search term, or a picked product with its item and section index.
 */
package com.calleria.search.presentation.productSearch.food

interface ProductSearchCallbacks {
    fun onSearchTermSelected(term: String)

    fun onProductSelected(
        productId: String,
        itemIndex: Int,
        sectionIndex: Int,
    )
}
