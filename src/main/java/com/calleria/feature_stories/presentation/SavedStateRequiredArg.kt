package com.calleria.feature_stories.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

// Reads a required argument from the saved state, failing when it is absent.
class SavedStateRequiredArg<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, T> {

    /**
     * The cast is unchecked: a stored value of another type is only caught where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Reads on every property access; a missing key and a stored null both throw.
        return savedStateHandle.get<Any>(key) as T?
            ?: throw IllegalArgumentException("argument with key $key is empty")
    }
}
