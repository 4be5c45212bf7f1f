/*
 * Chooses the ViewModel factory for view model lookup. It uses the owner's default factory when
 * the owner provides one and otherwise the fragment's own default factory.
 */
package com.calleria.merchantPage.presentation.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProvider(
    val fragment: Fragment,
    @JvmField val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here forces the owner to initialize on the first call.
        val owner = owner.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
