/*
 * Backs a nullable String property with one SharedPreferences entry, returning the default, null
 * unless given, while the key is absent.
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class StringPreference(private val preferences: SharedPreferences,
                       private val key: String? = null,
                       private val defaultValue: String? = null) :
        ReadWriteDelegate<Any, String?> {

    private fun KProperty<*>.resolveKey() = key ?: name

    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            preferences.getString(property.resolveKey(), defaultValue)

    /**
     * Assigning null makes putString remove the key, so the next read yields the default again.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            preferences.edit().putString(property.resolveKey(), value).apply()
}
