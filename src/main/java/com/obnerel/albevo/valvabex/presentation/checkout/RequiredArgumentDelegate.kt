/*
 * Read-only delegate that returns the value stored under a fixed key rather than the property
 * name, throwing IllegalArgumentException when that value is absent or null.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

internal class RequiredArgumentDelegate<V : Any>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V =
        savedStateHandle.get<V>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
}
