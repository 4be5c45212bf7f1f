/*
 * Read-write delegate that stores values in saved state under the property's name. A missing or
 * null entry reads as the default, so after setting null the next read returns the default.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class SavedStateDefaultDelegate(
    private val savedStateHandle: SavedStateHandle,
    private val defaultValue: Any?
) : ReadWriteDelegate<Any, Any?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? =
        savedStateHandle.get<Any>(property.name) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        savedStateHandle.set(property.name, value)
    }
}
