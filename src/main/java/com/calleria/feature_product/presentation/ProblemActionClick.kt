/*
 * Click callback for the problem action button that asks the view model to reload.
 */
package com.calleria.feature_product.presentation

class ProblemActionClick(private val viewModel : ProductViewModel) : () -> Unit {
    override fun invoke() {
        return onProblemActionButtonClick()
    }
    private  fun onProblemActionButtonClick() {
        viewModel.reload()
    }
}
