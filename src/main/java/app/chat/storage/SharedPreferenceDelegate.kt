/*
 * Exposes one SharedPreferences string entry as a Kotlin property. Reads return the stored string
 * or defaultValue, and writes are saved with apply(). The key is keyName, or the property's own
 * name when keyName is null.
 */
package app.chat.storage

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class SharedPreferenceDelegate(private val preferences: SharedPreferences, private val keyName: String? = null, private val defaultValue: String? = null) : ReadWriteDelegate<Any, String?> {
    private fun keyFor(property: KProperty<*>): String = keyName ?: property.name

    override operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(keyFor(property), defaultValue)
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit().putString(keyFor(property), value).apply()
    }
}
