/*
 * Turns a root view into its product page binding through the generated bind call.
 */
package com.calleria.feature_product.presentation

import android.view.View
import databinding.FragmentProductBinding

internal object BindingFunction : (View) -> FragmentProductBinding {
    override fun invoke(p1: View): FragmentProductBinding = FragmentProductBinding.bind(p1)
}
