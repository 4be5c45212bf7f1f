/*
 * Wraps a ViewModelCreator in an AbstractSavedStateViewModelFactory so a ViewModel is built with
 * the owner's SavedStateHandle. The extension and the Java-named function both go through
 * toSavedStateViewModelFactory.
 */
package com.calleria.utils

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

fun <T : ViewModel> ViewModelCreator<T>.toSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
): AbstractSavedStateViewModelFactory =
    object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // Key and modelClass are not used; whatever the creator builds is cast unchecked to the
        // requested type, with the handle restored from saved state or seeded from defaultArgs.
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T = create(handle) as T
    }

/**
 * The factory a screen hands to its viewModels delegate: builds the ViewModel from the creator with
 * the owner's SavedStateHandle, seeded with defaultArgs.
 */
fun <T : ViewModel> ViewModelCreator<T>.createSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
): AbstractSavedStateViewModelFactory = toSavedStateViewModelFactory(owner, defaultArgs)

/**
 * Java-facing form that takes the creator as its first argument.
 */
@JvmName("createSavedStateFactoryFrom")
fun <T : ViewModel> createSavedStateFactory(
    factory: ViewModelCreator<T>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
): AbstractSavedStateViewModelFactory = factory.toSavedStateViewModelFactory(owner, defaultArgs)
