/*
 * Backs a Boolean property with one SharedPreferences entry, read with the given default when
 * absent and written through apply(), which updates memory at once and the disk later.
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class BooleanPreference(private val preferences: SharedPreferences,
                        private var key: String? = null,
                        private val defaultValue: Boolean = false) :
        ReadWriteDelegate<Any, Boolean> {

    /**
     * Key is the explicit key, else the property name.
     */
    private fun KProperty<*>.resolveKey() = key ?: name

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            preferences.getBoolean(property.resolveKey(), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(property.resolveKey(), value).apply()
}
