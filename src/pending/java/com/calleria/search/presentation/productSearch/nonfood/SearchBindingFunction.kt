/*
 * Singleton function object that binds an inflated view to the search fragment's generated binding
 * class.
 */
package com.calleria.search.presentation.productSearch.nonfood

import android.view.View
import com.calleria.search.databinding.FragmentCommerceProductSearchBinding

/** Function reference for the ViewBinding's bind. */
internal object SearchBindingFunction : (View) -> FragmentCommerceProductSearchBinding {
    /**
     * Generated bind throws when a required child view is missing.
     */
    override fun invoke(view: View): FragmentCommerceProductSearchBinding =
        FragmentCommerceProductSearchBinding.bind(view)
}
