/*
 * Property delegate that reads an optional value from SavedStateHandle under a fixed key on every
 * access, yielding null when the key is absent.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.lifecycle.SavedStateHandle
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class OptionalArgumentDelegate<T, V>(private val savedStateHandle: SavedStateHandle, private val key: String) : PropertyDelegate<T, V?> {

    override fun getValue(thisRef: T, property: KProperty<*>): V? {
        return savedStateHandle.get(key)
    }
}
