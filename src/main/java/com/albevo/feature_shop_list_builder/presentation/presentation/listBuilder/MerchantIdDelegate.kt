package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * [MerchantIdDelegate] is a property delegate that retrieves the [Int] value
 * associated with a specific key from a [SavedStateHandle].
 *
 * @property stateHandle The [SavedStateHandle] instance that contains the key-value pairs.
 * @property key The key used to retrieve the value from the [SavedStateHandle].
 */
internal class MerchantIdDelegate(
    private val stateHandle: SavedStateHandle,
    private val key: String,
) : PropertyDelegate<Any, Int> {

    /**
     * Retrieves the [Int] value associated with the given key from the [SavedStateHandle].
     *
     * @param thisRef The owner of the property.
     * @param property The [KProperty] metadata for the property being accessed.
     * @return The [Int] value associated with the given key, or throws an [IllegalArgumentException] if the value is null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // An absent key or a stored null throws IllegalArgumentException. A value stored under
        // another numeric type, such as a Long, fails with ClassCastException instead.
        return requireNotNull(stateHandle.get<Int>(key)) {
            "argument with key $key is empty"
        }
    }
}
