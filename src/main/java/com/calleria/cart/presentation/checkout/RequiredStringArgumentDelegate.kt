/*
 * Same lookup as RequiredArgumentDelegate: each property read fetches key from SavedStateHandle as
 * V, with no String restriction, throwing IllegalArgumentException if missing.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

class RequiredStringArgumentDelegate<T : Any, V : Any>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return savedStateHandle.get<V>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
    }
}
