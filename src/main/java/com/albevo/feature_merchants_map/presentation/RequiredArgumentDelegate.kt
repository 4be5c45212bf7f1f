/*
 * Property delegate that reads a required value from SavedStateHandle on every access. A missing
 * key or a stored null throws IllegalArgumentException naming that key.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.lifecycle.SavedStateHandle
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class RequiredArgumentDelegate<T, V>(private val savedStateHandle: SavedStateHandle, private val key: String) : PropertyDelegate<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return savedStateHandle.get<V>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
    }
}
