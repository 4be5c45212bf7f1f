/*
 * Sealed set of actions for product search: search a term, select a position, set a title, or go
 * back.
 */
package com.calleria.search.presentation.productSearch.food

sealed interface ProductSearchAction {
    class Search(
        val term: String
    ) : ProductSearchAction

    class SelectPosition(
        val position: Int
    ) : ProductSearchAction

    class SetTitle(
        val title: String
    ) : ProductSearchAction

    data object ToBack: ProductSearchAction
}
