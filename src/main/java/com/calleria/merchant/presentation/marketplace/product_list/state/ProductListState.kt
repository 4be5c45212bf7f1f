package com.calleria.merchant.presentation.marketplace.product_list.state

/**
 * What the product list screen shows; every state carries the toolbar title (the spec's title until
 * a load supplies the list's own name).
 */
sealed class ProductListState(val title: String?) {
    class Loading(title: String?) : ProductListState(title)
    class Content(title: String?) : ProductListState(title)
    class Empty(title: String?) : ProductListState(title)
    class Problem(title: String?) : ProductListState(title)
}
