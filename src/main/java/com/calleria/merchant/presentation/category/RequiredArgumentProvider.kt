/*
 * Property delegate that looks up its value in a SavedStateHandle under one key every time the
 * property is read.
 */
package com.calleria.merchant.presentation.category

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

class RequiredArgumentProvider<T : Any, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // When the handle holds nothing for the key, requireNotNull throws
        // IllegalArgumentException naming that key.
        return requireNotNull(savedStateHandle.get<V>(key)) { "argument with key $key is empty" }
    }
}
