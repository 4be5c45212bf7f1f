/*
 * A property delegate that reads the value stored under its key in a SavedStateHandle on every
 * access and throws IllegalArgumentException naming the key when the value is missing or null.
 */
package com.obnerel.albevo.snoonumarket.presentation

import androidx.lifecycle.SavedStateHandle
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class SavedArgumentDelegate<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        requireNotNull(savedStateHandle.get<V>(key)) { "argument with key $key is empty" }
}
