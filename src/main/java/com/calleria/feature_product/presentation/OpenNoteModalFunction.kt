/*
 * No-argument callback that asks the view model to open the note screen.
 */
package com.calleria.feature_product.presentation

class OpenNoteModalFunction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
        openNoteModal()
    }
    private fun openNoteModal() {
        viewModel.openNoteScreen()
    }
}
