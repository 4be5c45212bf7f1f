/*
 * No-argument callback that asks the view model to open the replacement suggestion.
 */
package com.calleria.feature_product.presentation

class OpenReplacementModalFunction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
       return openReplacementModal()
    }
    fun openReplacementModal() {
        viewModel.openReplacementSuggestion()
    }
}
