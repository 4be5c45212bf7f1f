/*
 * Delegates a property to one SavedStateHandle entry and reads that entry again on each access.
 */
package com.calleria.merchant.presentation.marketplace.tags

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/** Reads a required argument from the saved state handle. */
class ArgumentProperty<T, V>(private val stateHandle: SavedStateHandle, private val key: String) :
  PropertyDelegate<T, V> {

  override fun getValue(thisRef: T, property: KProperty<*>): V = with(stateHandle) {
    // A missing key and a stored null both throw IllegalArgumentException naming the key.
    requireNotNull(get<V>(key)) { "argument with key $key is empty" }
  }
}
