/*
 * Stores a Set of any element type as one SharedPreferences string set, converting elements with
 * transformTo on write and transformFrom on read.
 */
package com.calleria.utils.delegate

import android.content.SharedPreferences
import logging.ErrorLogger
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class StringSetPreference<T>(private val preferences: SharedPreferences,
                             private val key: String? = null,
                             private val defaultSet: Set<T> = emptySet(),
                             private val transformTo: (T) -> String,
                             private val transformFrom: (String) -> T) :
        ReadWriteDelegate<Any, Set<T>?> {

    private fun KProperty<*>.resolveKey() = key ?: name

    // Elements whose transform throws or yields null are skipped.
    private fun <U, V> Set<U>.mapNonNull(transform: (U) -> V?) =
            mapNotNull { try { transform(it) } catch (t: Throwable) { ErrorLogger.logW(t); null } }.toSet()

    /**
     * The default is converted before the lookup, then converted back, so a default element
     * failing either transform is dropped.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<T>? =
            preferences.getStringSet(property.resolveKey(), defaultSet.mapNonNull(transformTo))
                    ?.mapNonNull(transformFrom)

    /**
     * Null removes the key, so the next read returns the default; elements mapping to equal
     * strings are stored once.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<T>?) =
            preferences.edit().putStringSet(property.resolveKey(), value?.mapNonNull(transformTo)).apply()
}
