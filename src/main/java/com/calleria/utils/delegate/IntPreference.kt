/*
 * Backs an Int property with one SharedPreferences entry, keyed by the explicit key or else the
 * property name, with 0 as the default.
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class IntPreference(private val preferences: SharedPreferences,
                    private val key: String? = null,
                    private val defaultValue: Int = 0) :
        ReadWriteDelegate<Any, Int> {

    private fun KProperty<*>.resolveKey() = key ?: name

    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
            preferences.getInt(property.resolveKey(), defaultValue)

    /**
     * apply() returns before the disk write, yet reads right after already see the new value from
     * memory.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
            preferences.edit().putInt(property.resolveKey(), value).apply()
}
