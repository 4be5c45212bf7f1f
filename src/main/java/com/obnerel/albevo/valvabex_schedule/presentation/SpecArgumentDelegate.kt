/*
 * Reads a required value from a SavedStateHandle under one key on each property access.
 */
package com.obnerel.albevo.valvabex_schedule.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

class SpecArgumentDelegate<T, V : Any>(private val handle: SavedStateHandle,
                                       private val key: String = "valvabex_schedule_spec"
) : PropertyDelegate<Any, V> {

    /**
     * Missing or null entries throw IllegalArgumentException naming the key.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): V = requireNotNull(handle[key]) {
        "argument with key $key is empty"
    }
}
