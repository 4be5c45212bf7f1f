package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * Read-only delegate that reads the property straight from the saved state under one fixed key.
 */
class SavedStateDelegate<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<T, V> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Returns null when nothing is stored under the key, so V must be nullable for an
        // optional entry.
        return savedStateHandle.get<Any>(key) as V
    }
}
