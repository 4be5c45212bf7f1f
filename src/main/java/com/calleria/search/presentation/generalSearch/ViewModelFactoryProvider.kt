/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. The choice rests on the owner that the
 * Lazy resolves, with the fragment as the fallback.
 */
package com.calleria.search.presentation.generalSearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on first use; a value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val owner = (lazy.value as ViewModelStoreOwner)
        // Owners that expose a default factory supply it; any other owner falls back to the
        // fragment's default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
