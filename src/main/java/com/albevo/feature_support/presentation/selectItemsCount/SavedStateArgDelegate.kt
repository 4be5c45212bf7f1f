/*
 * Exposes a value stored in a SavedStateHandle under a fixed key as a read-only delegated
 * property, and throws IllegalArgumentException when that entry is missing or null.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateArgDelegate<T : Any>(
    private val stateHandle: SavedStateHandle,
    private val key: String
) : ReadOnlyProperty<Any, T> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T =
        requireNotNull(stateHandle.get<T>(key)) { "argument with key $key is empty" }
}
