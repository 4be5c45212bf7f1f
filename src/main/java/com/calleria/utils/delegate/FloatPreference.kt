/*
 * Backs a Float property with one SharedPreferences entry; a missing key reads as the default (0f
 * unless given).
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class FloatPreference(private val preferences: SharedPreferences,
                      private val key: String? = null,
                      private val defaultValue: Float = 0f) :
        ReadWriteDelegate<Any, Float> {

    private fun KProperty<*>.resolveKey() = key ?: name

    /**
     * getFloat throws ClassCastException if the key holds a value of another type, such as one
     * written by IntPreference.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Float =
            preferences.getFloat(property.resolveKey(), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) =
            preferences.edit().putFloat(property.resolveKey(), value).apply()
}
