package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * A property delegate that is used to extract a [String] value from a
 * [SavedStateHandle] instance.
 *
 * Note: If the value associated with the provided key is null, an [IllegalArgumentException] will be thrown.
 *
 * @param stateHandle The [SavedStateHandle] containing the saved state
 * @param key The key used to retrieve the value from the [SavedStateHandle]
 *
 * @see PropertyDelegate
 * @see SavedStateHandle
 */
internal class MerchantNameDelegate(
    private val stateHandle: SavedStateHandle,
    private val key: String,
) : PropertyDelegate<Any, String> {

    /**
     * Get the value for the given [property] from the saved state handle.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // Attempt to retrieve the value from the saved state handle
        return requireNotNull(stateHandle.get<String>(key)) {
            // If the value is null, throw an IllegalArgumentException
            "argument with key $key is empty"
        }
    }
}
