/*
 * Backs a delegated property with a SavedStateHandle entry, using the property's name as the key.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

internal class SavedStateDelegate<T>(
    private val stateHandle: SavedStateHandle,
    private val defaultValue: T,
) : ReadWriteDelegate<Any, T> {

    /**
     * A missing key and a stored null both read back as defaultValue, so writing null resets the
     * property.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        stateHandle.get(property.name) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        stateHandle[property.name] = value
    }
}
