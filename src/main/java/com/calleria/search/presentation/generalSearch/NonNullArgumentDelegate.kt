/*
 * Backs a read-only property with the SavedStateHandle entry under key, which is read again on
 * every access.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

class NonNullArgumentDelegate<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, V> {

    /**
     * A missing or null entry throws IllegalArgumentException.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>)
            = savedStateHandle.get<V>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
}
