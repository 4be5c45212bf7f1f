/*
 * Backs a Long property with one SharedPreferences entry; reads fall back to the default, 0L
 * unless given, while the key is absent.
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class LongPreference(private val preferences: SharedPreferences,
                     private val key: String? = null,
                     private val defaultValue: Long = 0L) :
        ReadWriteDelegate<Any, Long> {

    /**
     * With key null, two instances delegating properties of the same name share one entry.
     */
    private fun KProperty<*>.resolveKey() = key ?: name

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
            preferences.getLong(property.resolveKey(), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
            preferences.edit().putLong(property.resolveKey(), value).apply()
}
