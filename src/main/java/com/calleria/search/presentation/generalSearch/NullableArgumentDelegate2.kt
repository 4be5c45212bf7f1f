/*
 * Backs a read-only property with the SavedStateHandle entry under key, read on each access.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

class NullableArgumentDelegate2<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val  key: String
): PropertyDelegate<Any, V?> {

    /**
     * A missing entry gives null rather than throwing.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>)
            = savedStateHandle.get<V>(key)
}
