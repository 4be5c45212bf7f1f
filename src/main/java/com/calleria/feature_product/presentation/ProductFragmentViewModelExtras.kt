/*
 * Supplies CreationExtras for a ViewModel lookup, preferring an explicit supplier and falling back
 * to the owner's defaults.
 */
package com.calleria.feature_product.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProductFragmentViewModelExtras(
  private val function: (() -> CreationExtras)?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override operator fun invoke(): CreationExtras {
    // A non-null result from the supplier returns early, so the lazy owner is only resolved when
    // the supplier is absent or yields null.
    function?.invoke()?.let { return it }
    val owner = lazyOwner.value
    // Owners without default factory support get CreationExtras.Empty.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
