package com.albevo.product_card

import android.view.View
import productcardbinding.ProductCardBinding

class GeneralSearchProductBinder(parentView: View) {

    /**
     * Binding is deferred until the first bindingOf call, then reused for every later call.
     */
    private val binding: ProductCardBinding by lazy {
        ProductCardBinding.bind(parentView)
    }

    // Gives the card and counter actions access to the lazily bound views.
    internal fun bindingOf(): ProductCardBinding = binding
}
