/*
 * Resolves creation extras for a lazily provided owner. Extras from an explicit producer come
 * first. Otherwise it uses the owner's default extras, or empty extras if the owner offers no
 * default factory.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class LazyCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val lazy: Lazy<*>
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // A missing producer and a null result both fall through to the owner's defaults.
        val extras = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        }
        // Reading lazy.value forces the owner to be created; a value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val owner = lazy.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner as HasDefaultViewModelProviderFactory
            } else {
                null
            }
        val defaultViewModelCreationExtras: CreationExtras
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras =
                hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty
        }
        return defaultViewModelCreationExtras
    }
}
