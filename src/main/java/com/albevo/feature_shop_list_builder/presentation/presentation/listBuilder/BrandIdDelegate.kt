package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * Property delegate that reads a required [String] value from a [SavedStateHandle].
 *
 * @param stateHandle The SavedStateHandle instance that contains the key-value pairs.
 * @param key The key associated with the property.
 */
internal class BrandIdDelegate(
    private val stateHandle: SavedStateHandle,
    private val key: String,
) : PropertyDelegate<Any, String> {

    /**
     * Retrieves the value from the [SavedStateHandle].
     *
     * @param thisRef The object that the property belongs to.
     * @param property The [KProperty] representing the property being accessed.
     * @return The [String] value retrieved from the [SavedStateHandle].
     * @throws IllegalArgumentException if the value is null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // Read on each access, not cached. An absent key or a stored null throws
        // IllegalArgumentException naming the key, while a value stored under another type fails
        // with ClassCastException.
        return requireNotNull(stateHandle.get<String>(key)) {
            "argument with key $key is empty"
        }
    }
}
