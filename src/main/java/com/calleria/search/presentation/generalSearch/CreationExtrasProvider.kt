/*
 * Supplies the CreationExtras used to build a ViewModel. An explicit producer wins; otherwise the
 * extras come from the owner that the Lazy resolves.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val lazy: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null result from the producer is returned at once. A missing producer, or one that
        // returns null, falls through to the owner.
        extrasProducer?.let { it() }?.let { return it }
        val owner = (lazy.value as ViewModelStoreOwner)
        // Owners without a default factory get CreationExtras.Empty.
        return if (owner is  HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
