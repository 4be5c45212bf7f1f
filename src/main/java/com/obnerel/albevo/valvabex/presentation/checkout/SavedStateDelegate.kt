/*
 * Keeps a property in SavedStateHandle under its own name. Reads return the stored value or, when
 * it is absent or null, the given default. Writes replace the entry, including with null.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

internal class SavedStateDelegate(
    private val savedStateHandle: SavedStateHandle,
    private val defaultValue: Any?
) : ReadWriteDelegate<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? =
        savedStateHandle.get<Any>(property.name) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        savedStateHandle.set(property.name, value)
    }
}
