/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory if it offers
 * one, otherwise the fragment's own default factory.
 */
package com.calleria.feature_product.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProductFragmentViewModelFactory(
  private val fragment: Fragment,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    // Reading lazyOwner.value resolves the owner on first use; Lazy returns the cached owner on
    // later calls.
    val owner = lazyOwner.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
