package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

/**
 * A property delegate to get a [Boolean] value from [SavedStateHandle] using the provided key.
 *
 * If the value is null, it throws an [IllegalArgumentException].
 *
 * @property stateHandle The [SavedStateHandle] instance to get the value from.
 * @property key The key to use when getting the value from the saved state handle.
 */
internal class IsFromSearchDelegate(
    private val stateHandle: SavedStateHandle,
    private val key: String,
) : PropertyDelegate<Any, Boolean> {

    /**
     * Gets the value of the property that owns this delegate.
     *
     * @param thisRef The object instance that owns the property.
     * @param property The [KProperty] metadata for the property.
     * @return The [Boolean] value of the property.
     * @throws IllegalArgumentException if the value is null.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // There is no default of false, so a missing key throws IllegalArgumentException. The
        // value chooses SEARCH_PAGE or MERCHANT_PAGE in the page-viewed event.
        return requireNotNull(stateHandle.get<Boolean>(key)) {
            "argument with key $key is empty"
        }
    }
}
