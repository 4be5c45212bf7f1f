/*
 * Reads a required SavedStateHandle argument under a fixed key each time the delegated property is
 * read.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

class RequiredArgumentDelegate5<T, V>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
) : PropertyDelegate<Any, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        // A missing or null value throws IllegalArgumentException naming the key instead of
        // returning null.
        return savedStateHandle.get<T>(key) as V?
            ?: throw IllegalArgumentException("argument with key $key is empty")
    }
}
