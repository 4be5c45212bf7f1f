/*
 * Wraps FragmentGridMerchantCategoryBinding.bind as a reusable function from a fragment's root
 * view to its binding.
 */
package com.calleria.merchant.presentation.category.grid

import android.view.View
import databinding.FragmentGridMerchantCategoryBinding

internal class BaseGridMerchantCategoryFragmentBinding : (View) -> FragmentGridMerchantCategoryBinding {
  override fun invoke(view: View): FragmentGridMerchantCategoryBinding = FragmentGridMerchantCategoryBinding.bind(view)

  companion object {
    // JvmField makes instance a plain static field for Java callers.
    @JvmField
    val instance: BaseGridMerchantCategoryFragmentBinding =
        BaseGridMerchantCategoryFragmentBinding()
  }
}
