/*
 * Reads an optional argument from a SavedStateHandle under a fixed key each time the delegated
 * property is read.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

class ArgumentDelegate3<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, V?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? {
        // A missing key yields null rather than an error, and the cast to V is unchecked.
        return savedStateHandle.get<T>(key) as V?
    }
}
