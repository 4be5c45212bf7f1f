/*
 * Image click callback that passes the clicked position unchanged to the view model's
 * openAdditionalOptions call.
 */
package com.calleria.feature_product.presentation

class ProductImageClick(private val viewModel : ProductViewModel):(Int)->Unit {
    override fun invoke(p1: Int) {
        return onProductImageClick(p1)
    }
    private fun onProductImageClick(position: Int) {
        viewModel.openAdditionalOptions(position)
    }
}
