package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import ui.PropertyDelegate

internal class RequiredArgumentDelegate<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate {
    /**
     * A missing or null entry throws instead of falling back, so the argument must be present in
     * the SavedStateHandle.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Any =
        savedStateHandle.get<Any>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
}
