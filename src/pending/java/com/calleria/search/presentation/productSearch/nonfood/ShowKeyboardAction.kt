/*
 * No-argument action that asks the given search bar to show its keyboard when run.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.calleria.search.presentation.productSearch.nonfood.view.ProductSearchBarView

internal class ShowKeyboardAction(private val searchBar: ProductSearchBarView) : () -> Unit {
    override fun invoke() {
        searchBar.showKeyboard()
    }
}
