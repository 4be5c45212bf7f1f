/*
 * Supplies the CreationExtras for a view model lookup as a zero-argument function.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Uses the given extras, else the owner's default extras, else empty extras
internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when no producer was given, so a supplied producer never
        // forces the owner. Owners without a default factory fall back to Empty.
        return extrasProducer?.invoke() ?: lazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
