/*
 * Backs a nullable String property with SharedPreferences, using the given key or else the
 * property name, and returning defaultValue when nothing is stored.
 */
package preference.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class StringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defaultValue: String? = null
) : ReadWriteDelegate<Any, String?> {

    private fun keyFor(property: KProperty<*>) = key ?: property.name

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return sharedPreferences.getString(keyFor(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Writing null through putString removes the key, so the next read returns defaultValue.
        sharedPreferences.edit().putString(keyFor(property), value).apply()
    }
}
