/*
 * Backs a read-only property with a SavedStateHandle. Every access reads the value under the key,
 * giving null if nothing is stored.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

class SavedStateDelegate<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? = savedStateHandle[key]
}
