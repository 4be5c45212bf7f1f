/*
 * Supplies creation extras from the optional producer, falling back to the activity's defaults
 * when the producer is absent or returns null.
 */
package com.calleria.cart.presentation.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CartFragmentSpecialActivityViewModels2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
