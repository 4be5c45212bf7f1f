/*
 * Reads a required argument from a SavedStateHandle by key, failing fast when it is missing.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

internal class ArgumentDelegateTwo<T, V>(
    private val handle: SavedStateHandle,
    private val key: String,
) : PropertyDelegate<Any, Any> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // requireNotNull throws IllegalArgumentException naming the key when the handle holds
        // nothing or null.
        return requireNotNull(handle[key]) { "argument with key $key is empty" }
    }
}
