/*
 * Supplies the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package com.calleria.cart.presentation.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CartFragmentSpecialActivityViewModels1(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
