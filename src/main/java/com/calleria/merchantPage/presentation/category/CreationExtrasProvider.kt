/*
 * Supplies CreationExtras for view model creation. It prefers the extras from the given function
 * and otherwise uses the owner's defaults.
 */
package com.calleria.merchantPage.presentation.category

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class CreationExtrasProvider(
    val function: (() -> CreationExtras?)?,
    @JvmField val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (function != null) {
            val extras = function()
            // A function that returns null is handled like a missing function, so the fallback
            // below still runs.
            if (extras != null) return extras
        }
        // Falls back to the owner's default extras, or none
        val owner = owner.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
